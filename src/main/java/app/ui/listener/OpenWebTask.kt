/*
 * Chooses the dialog to show when the web screen opens. On first use it shows the welcome dialog.
 * Otherwise it shows the rate dialog if the web view is logged in and the view model allows it;
 * both dialogs never appear from one call.
 */
package app.ui.listener

import com.velrabex.whatsappweb.scanner.dualapp.WhatsAppWebApplication
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.WebFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import prefs.PrefsHelper

class OpenWebTask(
    private val fragment: WebFragment,
) {
    fun run() {
        var needToShowWelcomeDialog = false
        if (fragment.mViewModel.firstTimeUseWeb) {
            fragment.mViewModel.firstTimeUseWeb = false
            // The flag is cleared both in memory and in preferences, so later opens and restarts
            // skip the welcome dialog.
            PrefsHelper.putBoolean(WhatsAppWebApplication.getInstance(), "FIRST_TIME_USE_WEB", false)
            needToShowWelcomeDialog = true
        }
        if (needToShowWelcomeDialog) {
            fragment.fragmentScope.launch(Dispatchers.Main) {
                fragment.showWelcomeDialog(false)
            }
        } else if (fragment.webContainer!!.loggedIn &&
            fragment.mViewModel.shouldShowRateDialog(false)
        ) {
            fragment.fragmentScope.launch(Dispatchers.Main) {
                fragment.showRateDialog(false)
            }
        }
    }
}
