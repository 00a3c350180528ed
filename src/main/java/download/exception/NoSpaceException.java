/*
 * IOException reporting too little space; the message prints free space before required space.
 */
package download.exception;

import java.io.IOException;

public final class NoSpaceException extends IOException {
    public NoSpaceException(long requireSpace, long freeSpace) {
        // Note the argument order: (500, 100) produces "100 < 500".
        super("There is Free space less than Require space: " + freeSpace + " < " + requireSpace);
    }
}
