/*
 * Fixed-message IOException for a task that is allowed to download only on Wi-Fi.
 */
package download.exception;

import java.io.IOException;

public final class WifiOnlyException extends IOException {
    public WifiOnlyException() {
        super("Only allows downloading this task on the wifi network type!");
    }
}
