package session;

/** Stand-in for ExoPlayer's DRM session manager provider under the other name the app's code makes (and drops). */
public class SessionProvider {
}
