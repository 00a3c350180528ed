/*
 * Error reported when a full-screen ad cannot be shown, carrying a code and a message.
 */
package app.ads.base;

import adbase.AdError;

public class ShowError extends AdError {
    public ShowError(int code, String message) {
        super(code, message);
    }
}
