/*
 * Returns the owning UpdateChecker to an idle state when the lifecycle reset runs: it clears the
 * running flag, drops the callback and listener, and sets the attempt count back to zero.
 */
package app.update;

import lifecycle.ResetHandler;

public final class UpdateResetTask extends ResetHandler {
    public final UpdateChecker owner;

    @Override // lifecycle.ResetHandler
    public final void reset() {
        this.owner.running.set(false);
        this.owner.callback = null;
        this.owner.listener = null;
        this.owner.attempts = 0;
    }

    public UpdateResetTask(UpdateChecker updateChecker) {
        this.owner = updateChecker;
    }
}
