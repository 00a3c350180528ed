package playback;

import com.google.android.exoplayer2.ExoPlayerLibraryInfo;

/** Stand-in for ExoPlayer's library info under the name the app's code uses. */
public final class LibraryInfo {
    public static String registeredModules = ExoPlayerLibraryInfo.registeredModules();

    private LibraryInfo() {
    }
}
