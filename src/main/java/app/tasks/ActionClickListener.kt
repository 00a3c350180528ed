package app.tasks

import android.app.Activity
import android.content.DialogInterface
import app.update.UpdateChecker

/** Kind 1: "later" on the update alert: the update is skipped and the app goes on. */
class ActionClickListener(
    private val kind: Int,
    private val checker: UpdateChecker,
    activity: Activity
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        if (kind == 1) later(checker)
    }

    companion object {
        /**
         * Tells both callbacks the update was skipped, then closes the dialog; the waiting
         * callback is cleared first, so the dismissal does not go on a second time.
         */
        @JvmStatic
        fun later(checker: UpdateChecker) {
            checker.getCallback()?.onUpdateSkipped()
            val pending = checker.pending
            checker.pending = null
            pending?.onUpdateSkipped()
            checker.dismissDialog()
        }
    }
}
