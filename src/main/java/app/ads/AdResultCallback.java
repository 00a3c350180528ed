/*
 * Generic callback type for ad results; it declares no methods.
 */
package app.ads;

public interface AdResultCallback<T> {
}
