// Stands in for ExoPlayer's DrmSessionManager constants under the shrunk name e_2: a is
// DRM_UNSUPPORTED; hands on to the real one.
package com.google.android.exoplayer2.drm;

public final class e_2 {
    public static final DrmSessionManager a = DrmSessionManager.DRM_UNSUPPORTED;

    private e_2() {
    }
}
