package extractor;

/** Stand-in for ExoPlayer's extractors factory under the other name the app's code uses. */
public class ExtractorSet extends ExtractorsFactory {
}
