/*
 * Wraps a loaded ad of any type as the result of one load.
 */
package adbase;

public class AdLoadResult<T> {
    public AdLoadResult(T ad) {
    }
}
