/*
 * Marker type for the requests passed to an ad manager's load.
 */
package app.ads.base;

public interface LoadRequest {
}
