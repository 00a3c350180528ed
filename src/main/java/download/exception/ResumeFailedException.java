/*
 * IOException whose message appends the okdownload ResumeFailedCause, using that cause's string
 * form.
 */
package download.exception;

import com.liulishuo.okdownload.core.cause.ResumeFailedCause;

import java.io.IOException;

public final class ResumeFailedException extends IOException {
    public ResumeFailedException(ResumeFailedCause reason) {
        super("Resume failed because of " + reason);
    }
}
