package adconfig;

/** The name the Application uses for formats.NativeConfig. */
public class NativeConfig extends formats.NativeConfig {
}
