package tasks

import app.update.UpdateSplashCallback
import app.web.TaskRunnable

/** Kind 1: the splash's update check failed, so the splash goes on without an update. */
class CallbackTask(private val callback: UpdateSplashCallback, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 1) TaskRunnable.skip(callback.owner)
    }
}
