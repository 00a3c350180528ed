/*
 * Declares a settings class for app-open ads that has no fields or methods.
 */
package adconfig;

public class AppOpenSettings {
}
