/*
 * Abstract config that adds a timeout value subclasses must supply.
 */
package app.ads.base;

public abstract class AdState extends ConfigHolder {
    public abstract long getTimeout();
}
