/*
 * Groups the handler type that ad managers use to receive every event of an ad.
 */
package app.ads;

public abstract class BaseAdManager {
    public interface AdEventHandler extends AdEventCallback {
    }
}
