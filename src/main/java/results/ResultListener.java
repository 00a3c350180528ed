/*
 * A callback that receives a single result, typed only as Object.
 */
package results;

public interface ResultListener {
    void onResult(Object result);
}
