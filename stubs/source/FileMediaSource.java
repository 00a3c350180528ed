package source;

import com.google.android.exoplayer2.drm.DrmSessionManager;

import playback.MediaEntry;
import upstream.LocalDataSourceFactory;
import upstream.RetryPolicy;

/** Stand-in for ExoPlayer's ProgressiveMediaSource under the other name the app's code uses. */
public class FileMediaSource extends ProgressiveMediaSource {
    public FileMediaSource(MediaEntry mediaEntry, LocalDataSourceFactory dataSourceFactory, Object extractorFactory,
                           DrmSessionManager drmSessionManager, RetryPolicy retryPolicy, int continueLoadingCheckIntervalBytes) {
        super(mediaEntry, dataSourceFactory, extractorFactory, drmSessionManager, retryPolicy, continueLoadingCheckIntervalBytes);
    }
}
