package androidx.core.view.inputmethod;

import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.BundledExtractorsAdapter;
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor;

/**
 * Not the AndroidX library's class: the extractor factory the video players hand to their
 * progressive media source; each extractor it makes reads with the given extractors (ExoPlayer's
 * BundledExtractorsAdapter).
 */
public final class a_2 implements ProgressiveMediaExtractor.Factory {
    public final Object extractorsFactory;

    public a_2(Object extractorsFactory) {
        this.extractorsFactory = extractorsFactory;
    }

    @Override
    public ProgressiveMediaExtractor createProgressiveMediaExtractor() {
        return new BundledExtractorsAdapter((ExtractorsFactory) extractorsFactory);
    }
}
