/*
 * Runs cleanup when a dialog is dismissed, picked by the type code: 0 forwards a cancel to the
 * listener of a SwitchModeTipsDialog, and any other value marks the WebFragment's keyboard as
 * hidden and turns its hiding helper back on.
 */
package dialog

import android.content.DialogInterface
import android.view.View
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.WebFragment

class DismissHandler(
  private val target: View.OnCreateContextMenuListener,
  private val type: Int
) : DialogInterface.OnDismissListener {
  override fun onDismiss(dialogInterface: DialogInterface?) {
    when (type) {
      0 -> {
        val dialog = target as SwitchModeTipsDialog
        dialog.listener?.onCancel(dialog)
      }
      else -> {
        val fragment = target as WebFragment
        fragment.keyboardShown = false
        fragment.mSoftHideKeyBoardUtil.isHideEnabled = true
      }
    }
  }
}
