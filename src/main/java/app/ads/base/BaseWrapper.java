package app.ads.base;

public abstract class BaseWrapper {
    public final Object value;

    public BaseWrapper(Object value) {
        this.value = value;
    }
}
