package playback;

import source.ProgressiveMediaSource;

/** Stand-in for ExoPlayer's media source list under the names the app's code uses: a holder pairs a source with its uid. */
public class SourceList {
    public static class Holder {
        public final ProgressiveMediaSource source;
        public final ProgressiveMediaSource mediaSource;
        public final Object uid = new Object();

        public Holder(ProgressiveMediaSource source, boolean useLazyPreparation) {
            this.source = source;
            this.mediaSource = source;
        }
    }
}
