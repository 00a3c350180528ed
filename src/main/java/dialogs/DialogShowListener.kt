package dialogs

import android.content.DialogInterface
import app.update.UpdateChecker

/** Kind 1: the update alert is showing, so no second check starts, and the callbacks learn it. */
class DialogShowListener(private val checker: UpdateChecker, private val kind: Int) :
    DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        if (kind != 1) return
        checker.running.set(true)
        checker.getCallback()?.onDialogShown()
        checker.pending?.onDialogShown()
    }
}
