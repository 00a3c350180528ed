/*
 * Base class built around one value that its constructor accepts.
 */
package app.ads.base;

public abstract class BaseWrapper {
    public BaseWrapper(Object value) {
    }
}
