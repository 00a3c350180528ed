/*
 * A load failure's numeric code and message, such as AppOpenManager's local -1.
 */
package app.ads.error;

public class LoadError {
    public final int code;
    public final String message;

    public LoadError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
