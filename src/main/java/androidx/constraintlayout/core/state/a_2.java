package androidx.constraintlayout.core.state;

import results.ResultListener;

/** App code (not the ConstraintLayout library's): hands the SDK start result on to a listener that may be null. */
public final class a_2 implements ResultListener {
    public final ResultListener listener;
    public final int kind;

    public a_2(ResultListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onResult(Object result) {
        if (listener != null) {
            listener.onResult(result);
        }
    }
}
