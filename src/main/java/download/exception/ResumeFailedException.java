package download.exception;

import cause.FailureCause;

import java.io.IOException;

public final class ResumeFailedException extends IOException {
    public ResumeFailedException(FailureCause reason) {
        // The cause appears through its string form in the message.
        super("Resume failed because of " + reason);
    }
}
