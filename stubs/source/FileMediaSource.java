package source;

import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;

import playback.MediaEntry;

/** Stand-in for ExoPlayer's ProgressiveMediaSource under the other name the app's code uses. */
public class FileMediaSource extends ProgressiveMediaSource {
    /**
     * Untyped extractorFactory: the parent's cast throws ClassCastException for anything but
     * ProgressiveMediaExtractor.Factory or ExtractorsFactory.
     */
    public FileMediaSource(MediaEntry mediaEntry, DataSource.Factory dataSourceFactory, Object extractorFactory,
                           DrmSessionManager drmSessionManager, LoadErrorHandlingPolicy retryPolicy, int continueLoadingCheckIntervalBytes) {
        super(mediaEntry, dataSourceFactory, extractorFactory, drmSessionManager, retryPolicy, continueLoadingCheckIntervalBytes);
    }
}
