package playback;

import com.google.android.exoplayer2.SeekParameters;

/** Stand-in for ExoPlayer's SeekParameters under the name the app's code uses. */
public class SeekOptions {
    public static final SeekOptions STANDARD = new SeekOptions(SeekParameters.DEFAULT);
    public final SeekParameters parameters;

    public SeekOptions(SeekParameters parameters) {
        this.parameters = parameters;
    }
}
