package tasks

import app.update.UpdateCheckCallback
import app.update.UpdateInfo
import app.web.TaskRunnable

/** Kind 1: the resume-time check got [info]; the dialog shows on the resumed activity if needed. */
class UpdateFoundTask(
    private val kind: Int,
    private val callback: UpdateCheckCallback,
    private val info: UpdateInfo?
) : Runnable {
    override fun run() {
        if (kind == 1) {
            val checker = callback.owner
            TaskRunnable.showIfRequired(checker, checker.activityRef?.get(), info)
        }
    }
}
