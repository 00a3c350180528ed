package source;

import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;

import playback.MediaItem;

/**
 * Stand-in for ExoPlayer's ProgressiveMediaSource under the constructor the app's code calls
 * (ExoPlayer hides it): {@link #exoSource} is the real source, made by
 * ProgressiveMediaSource.Factory from the same parts. extractorFactory is a
 * ProgressiveMediaExtractor.Factory or an ExtractorsFactory.
 */
public class ProgressiveMediaSource {
    public final MediaSource exoSource;
    /** The placeholder timeline until the real source reports one. */
    private final Object timeline = new Object();

    public ProgressiveMediaSource(MediaItem mediaItem, DataSource.Factory dataSourceFactory, Object extractorFactory,
                                  DrmSessionManager drmSessionManager, LoadErrorHandlingPolicy loadErrorPolicy,
                                  int continueLoadingCheckIntervalBytes) {
        com.google.android.exoplayer2.source.ProgressiveMediaSource.Factory factory;
        if (extractorFactory instanceof ProgressiveMediaExtractor.Factory) {
            factory = new com.google.android.exoplayer2.source.ProgressiveMediaSource.Factory(dataSourceFactory,
                    (ProgressiveMediaExtractor.Factory) extractorFactory);
        } else {
            factory = new com.google.android.exoplayer2.source.ProgressiveMediaSource.Factory(dataSourceFactory,
                    (com.google.android.exoplayer2.extractor.ExtractorsFactory) extractorFactory);
        }
        exoSource = factory.setDrmSessionManager(drmSessionManager)
                .setLoadErrorHandlingPolicy(loadErrorPolicy)
                .setContinueLoadingCheckIntervalBytes(continueLoadingCheckIntervalBytes)
                .createMediaSource(mediaItem.toExoPlayer());
    }

    public Object getTimeline() {
        return timeline;
    }
}
