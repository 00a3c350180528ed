/*
 * Holds no fields; a native ad request receives it as options.
 */
package app.ads.options;

public final class AdOptions {
}
