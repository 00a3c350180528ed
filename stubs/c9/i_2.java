// Stands in for the Kotlin runtime's ResultKt under its shrunk name c9.i_2: w is throwOnFailure.
package c9;

public final class i_2 {
    private i_2() {
    }

    public static void w(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
