package drm;

/** Stand-in for ExoPlayer's DRM session manager provider under the name the app's code makes (and drops): no DRM here. */
public class DrmSessionManagerProvider {
}
