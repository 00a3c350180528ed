package app.ads;

/** Base of the banner and native ad managers. */
public abstract class BaseAdManager {
    /** The events a manager's caller hears. */
    public interface AdEventHandler extends AdEventCallback {
    }
}
