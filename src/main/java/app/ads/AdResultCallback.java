package app.ads;

/** The result of a load: its value. */
public class AdResultCallback<T> {
    public final T value;

    public AdResultCallback(T value) {
        this.value = value;
    }
}
