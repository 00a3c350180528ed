package com.google.android.exoplayer2.drm;

/** Stand-in for ExoPlayer's "no DRM" session manager under the name the app's code reads (e_2.a): DrmSessionManager.DRM_UNSUPPORTED. */
public final class e_2 {
    public static final DrmSessionManager a = DrmSessionManager.DRM_UNSUPPORTED;

    private e_2() {
    }
}
