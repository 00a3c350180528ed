// Stands in for kotlin.Unit under its shrunk name c9.b0_2; a is Unit.INSTANCE.
package c9;

public final class b0_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private b0_2() {
    }
}
