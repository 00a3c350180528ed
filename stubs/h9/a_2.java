// Stands in for kotlin.coroutines.intrinsics.CoroutineSingletons under its shrunk name h9.a_2.
package h9;

public enum a_2 {
    COROUTINE_SUSPENDED
}
