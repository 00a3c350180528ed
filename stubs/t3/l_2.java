package t3;

/** Stand-in for ExoPlayer's VideoSize under the name the app's listeners use (l_2): a = width, b = height in pixels. */
public final class l_2 {
    public final int a;
    public final int b;

    public l_2(int width, int height) {
        this.a = width;
        this.b = height;
    }
}
