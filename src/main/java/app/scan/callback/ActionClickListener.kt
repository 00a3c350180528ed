package app.scan.callback

import android.app.Dialog
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebStorage
import android.widget.PopupWindow
import app.update.UpdateDialog
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.WebFragment
import dialog.DeleteStatusDialog

/**
 * Clicks of a few dialogs; [kind] picks the handler:
 * 1 cancel in the delete-status dialog ([a] the dialog, [b] its listener);
 * 2 dark mode in the web menu ([a] the web page, [b] the menu popup): the theme flips;
 * 3 confirm in the logout dialog ([a] the dialog, [b] the web page): the web session is cleared;
 * 4 "later" in the full-screen update dialog ([a] the dialog).
 */
class ActionClickListener(private val a: Any, private val b: Any?, private val kind: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            1 -> {
                (a as DeleteStatusDialog).dismiss()
                (b as DeleteStatusDialog.DeleteListener?)?.onCancel()
            }
            2 -> {
                val fragment = a as WebFragment
                (b as PopupWindow).dismiss()
                if (fragment.darkMode) fragment.disableDarkMode() else fragment.enableDarkMode()
            }
            3 -> {
                val fragment = b as WebFragment
                (a as Dialog).dismiss()
                fragment.popupWindow?.dismiss()
                CookieManager.getInstance().removeAllCookies(null)
                WebStorage.getInstance().deleteAllData()
                fragment.onLogout()
            }
            4 -> app.tasks.ActionClickListener.later((a as UpdateDialog).owner)
        }
    }
}
