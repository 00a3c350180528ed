package extractor;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.Extractor;

/** Stand-in for ExoPlayer's extractors factory under the name the app's code uses: ExoPlayer's default extractors. */
public class ExtractorsFactory implements com.google.android.exoplayer2.extractor.ExtractorsFactory {
    private final DefaultExtractorsFactory factory = new DefaultExtractorsFactory();

    @Override
    public Extractor[] createExtractors() {
        return factory.createExtractors();
    }
}
