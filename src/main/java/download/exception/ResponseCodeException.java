/*
 * IOException carrying a response code it cannot handle, together with the current download offset
 * in its message.
 */
package download.exception;

import java.io.IOException;

public final class ResponseCodeException extends IOException {
    public ResponseCodeException(int code, long offset) {
        super("Response code can't handled on internal " + code + " with current offset " + offset);
    }
}
