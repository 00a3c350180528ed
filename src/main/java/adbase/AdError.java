/*
 * Base error type made from a numeric code and a message; ShowError extends it.
 */
package adbase;

public class AdError {
    public AdError(int code, String message) {
    }
}
