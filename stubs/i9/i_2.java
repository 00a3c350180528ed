// Stands in for kotlin.coroutines.jvm.internal.SuspendLambda under its shrunk name i9.i_2, with the
// members the coroutine body ViewClickContinuation overrides.
package i9;

public abstract class i_2 implements g9.d_2<Object> {
    public i_2(int arity, g9.d_2<?> completion) {
    }

    public abstract g9.d_2<?> create(Object value, g9.d_2<?> completion);

    public abstract Object invokeSuspend(Object result);
}
