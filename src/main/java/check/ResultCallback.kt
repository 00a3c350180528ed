package check

import app.update.UpdateInfo

/**
 * The outcome of a check the app waits for: the update check (succeeded with its info, or
 * failed) and the splash's ad wait (started, progress, complete, cancelled, error). Every
 * outcome does nothing unless a subclass overrides it.
 */
abstract class ResultCallback {
    open fun onCheckSucceeded(updateInfo: UpdateInfo) {}
    open fun onCheckFailed() {}

    /** Called when there was nothing to check: the same as a failed check. */
    fun onResult() = onCheckFailed()

    open fun isAdAvailable(): Boolean = false
    open fun onStart() {}
    open fun onProgress() {}
    open fun onComplete() {}
    open fun onCancel() {}
    open fun onError() {}
}
