package upstream;

import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;

/** Stand-in for ExoPlayer's load error policy under the name the app's code uses: ExoPlayer's default policy. */
public class LoadErrorPolicy extends DefaultLoadErrorHandlingPolicy {
}
