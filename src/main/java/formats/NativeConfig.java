/*
 * An empty class with no fields or methods of its own.
 */
package formats;

public class NativeConfig {
}
