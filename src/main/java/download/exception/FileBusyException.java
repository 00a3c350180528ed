/*
 * IOException meaning a file is busy; the static INSTANCE is one shared object for reuse.
 */
package download.exception;

import java.io.IOException;

public class FileBusyException extends IOException {
    public static final FileBusyException INSTANCE = new FileBusyException() {};
    public FileBusyException() {
        super("File busy after run");
    }
}
