package appopen;

/** The name the Application uses for formats.AppOpenConfig. */
public class AppOpenConfig extends formats.AppOpenConfig {
}
