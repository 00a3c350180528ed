package app.ui.listener

import android.app.Activity
import android.view.View
import android.widget.PopupWindow
import app.update.UpdateDialog
import com.velrabex.whatsappweb.scanner.dualapp.ui.dialog.SwitchModeDialog
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.WebFragment

/**
 * Kind 0: "switch mode" in the web menu ([a] the popup, [b] the web page) opens the mode picker.
 * Kind 2: "upgrade" in the full-screen update dialog ([a] the dialog, [b] the activity).
 */
class SwitchClickListener(private val kind: Int, private val a: Any, private val b: Any) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val fragment = b as WebFragment
                (a as PopupWindow).dismiss()
                SwitchModeDialog(FragmentSwitchModeListener(fragment))
                    .show(fragment.childFragmentManager, "SwitchModeDialog")
            }
            2 -> {
                val checker = (a as UpdateDialog).owner
                checker.getCallback()?.onUpdateAccepted()
                checker.pending?.onUpdateAccepted()
                checker.handleAction(b as Activity, checker.info)
            }
        }
    }
}
