/*
 * Holds no fields; native ad requests deliver lists of it.
 */
package app.ads.loader;

public final class AdResult {
}
