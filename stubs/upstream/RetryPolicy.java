package upstream;

/** Stand-in for ExoPlayer's load error policy under the other name the app's code uses. */
public class RetryPolicy extends LoadErrorPolicy {
}
