/*
 * An AdError that carries a failed interstitial load's code and message unchanged.
 */
package errors;

import adbase.AdError;

public class AdShowError extends AdError {
    public AdShowError(int code, String message) {
        super(code, message);
    }
}
