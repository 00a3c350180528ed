/*
 * Empty base type for the configuration objects that ad managers return.
 */
package app.ads.base;

public abstract class ConfigHolder {
}
