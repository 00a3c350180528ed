// Stands in for the Kotlin runtime's ResultKt under its shrunk name c9.i_2: w is throwOnFailure,
// z the not-null check of a value.
package c9;

public final class i_2 {
    private i_2() {
    }

    public static void w(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static void z(Object value) {
        java.util.Objects.requireNonNull(value);
    }
}
