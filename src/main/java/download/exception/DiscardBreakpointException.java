/*
 * IOException with a fixed message saying the saved breakpoint is dropped and the download
 * restarts from the beginning.
 */
package download.exception;

import java.io.IOException;

public final class DiscardBreakpointException extends IOException {
    public DiscardBreakpointException() {
        super("Discard breakpoint because of on this special case, we have to download from beginning");
    }
}
