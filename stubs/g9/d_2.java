// Stands in for kotlin.coroutines.Continuation under its shrunk name g9.d_2, as far as the
// coroutine body ViewClickContinuation names it.
package g9;

public interface d_2<T> {
}
