/*
 * Marker type for the callbacks passed to an ad manager's load.
 */
package app.ads.base;

public interface LoadCallback {
}
