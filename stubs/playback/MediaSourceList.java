package playback;

import source.ProgressiveMediaSource;

/** Stand-in for ExoPlayer's media source list under the other names the app's code uses. */
public class MediaSourceList extends SourceList {
    public static class MediaSourceHolder extends Holder {
        public MediaSourceHolder(ProgressiveMediaSource source, boolean useLazyPreparation) {
            super(source, useLazyPreparation);
        }
    }
}
