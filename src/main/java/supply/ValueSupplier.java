/*
 * Supplies a value, typed only as Object, each time get is called.
 */
package supply;

public interface ValueSupplier {
    Object get();
}
