package androidx.core.view.inputmethod;

import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.BundledExtractorsAdapter;
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor;

/**
 * Stand-in for ExoPlayer's ProgressiveMediaSource.Factory lambda under the shrunk name the viewer
 * uses (not AndroidX code): each call makes a progressive extractor over the given extractors.
 */
public final class a_2 implements ProgressiveMediaExtractor.Factory {
    private final ExtractorsFactory extractorsFactory;

    public a_2(ExtractorsFactory extractorsFactory) {
        this.extractorsFactory = extractorsFactory;
    }

    @Override
    public ProgressiveMediaExtractor createProgressiveMediaExtractor() {
        return new BundledExtractorsAdapter(extractorsFactory);
    }
}
