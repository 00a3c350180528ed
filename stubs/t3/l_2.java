// Stands in for ExoPlayer's VideoSize under its shrunk name t3.l_2: a is the width, b the height.
package t3;

public final class l_2 {
    public final int a;
    public final int b;

    public l_2(int width, int height) {
        this.a = width;
        this.b = height;
    }
}
