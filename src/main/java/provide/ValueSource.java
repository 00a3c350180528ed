/*
 * An interface whose one method returns a value typed only as Object.
 */
package provide;

public interface ValueSource {
    Object getValue();
}
