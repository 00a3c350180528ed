/*
 * IOException with the message "Interrupted"; a shared INSTANCE is kept so it can be reused.
 */
package download.exception;

import java.io.IOException;

public class InterruptedDownloadException extends IOException {
    public static final InterruptedDownloadException INSTANCE = new InterruptedDownloadException() {
        // Printing the stack trace of this shared instance throws IllegalAccessError instead of
        // printing anything.
        @Override public final void printStackTrace() {
            throw new IllegalAccessError("Stack is ignored for signal");
        }
    };

    public InterruptedDownloadException() {
        super("Interrupted");
    }
}
