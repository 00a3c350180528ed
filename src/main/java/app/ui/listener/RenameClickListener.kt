/*
 * Closes the popup, then shows a rename dialog if the fragment still has a context. The dialog is
 * prefilled with originName and its listener is a ScannerFragmentUrlListener bound to the fragment
 * and account. Without a context, only the popup closes.
 */
package app.ui.listener

import android.view.View
import android.widget.PopupWindow
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.WebScannerFragment
import dialog.UserRenameDialog

class RenameClickListener(
    private val popupWindow: PopupWindow,
    private val fragment: WebScannerFragment,
    private val originName: String,
    private val account: String
) : View.OnClickListener {

    override fun onClick(view: View) {
        popupWindow.dismiss()
        fragment.context?.let { ctx ->
            UserRenameDialog(ctx).apply {
                listener = ScannerFragmentUrlListener(fragment, account)
                initialText = originName
            }.show()
        }
    }
}
