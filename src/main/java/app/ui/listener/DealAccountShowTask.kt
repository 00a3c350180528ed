/*
 * Reads the stored account count off the main thread, resets all six account entries, then makes
 * the first N account rows visible. View updates run after withContext returns, on the caller's
 * dispatcher, so run() needs a main-thread caller.
 */
package app.ui.listener

import com.velrabex.whatsappweb.scanner.dualapp.WhatsAppWebApplication
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.WebFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import prefs.PrefsHelper

class DealAccountShowTask(private val fragment: WebFragment) {

    suspend fun run() {
        // Retrieve the stored account count
        val accountCount = withContext(Dispatchers.IO) {
            // When nothing is stored, the count defaults to 1, so at least the first row shows.
            PrefsHelper.getInt(WhatsAppWebApplication.appContext(), 1, "account_count")
        }

        // Reset every account entry before showing the stored ones
        fragment.resetAccount("Account")
        fragment.resetAccount("Account1")
        fragment.resetAccount("Account2")
        fragment.resetAccount("Account3")
        fragment.resetAccount("Account4")
        fragment.resetAccount("Account5")

        // Make views visible based on account count thresholds
        when (accountCount) {
            // Only the full count of six hides the add-account row, since no slot is free.
            6 -> {
                fragment.mBinding.clAccount1.visibility = android.view.View.VISIBLE
                fragment.mBinding.clAccount2.visibility = android.view.View.VISIBLE
                fragment.mBinding.clAccount3.visibility = android.view.View.VISIBLE
                fragment.mBinding.clAccount4.visibility = android.view.View.VISIBLE
                fragment.mBinding.clAccount5.visibility = android.view.View.VISIBLE
                fragment.mBinding.clAccount6.visibility = android.view.View.VISIBLE
                fragment.mBinding.clAddAccount.visibility = android.view.View.GONE
            }
            // Example: a count of 5 shows rows 1 to 5 and leaves row 6 and the add row unchanged.
            5 -> {
                fragment.mBinding.clAccount1.visibility = android.view.View.VISIBLE
                fragment.mBinding.clAccount2.visibility = android.view.View.VISIBLE
                fragment.mBinding.clAccount3.visibility = android.view.View.VISIBLE
                fragment.mBinding.clAccount4.visibility = android.view.View.VISIBLE
                fragment.mBinding.clAccount5.visibility = android.view.View.VISIBLE
            }
            4 -> {
                fragment.mBinding.clAccount1.visibility = android.view.View.VISIBLE
                fragment.mBinding.clAccount2.visibility = android.view.View.VISIBLE
                fragment.mBinding.clAccount3.visibility = android.view.View.VISIBLE
                fragment.mBinding.clAccount4.visibility = android.view.View.VISIBLE
            }
            3 -> {
                fragment.mBinding.clAccount1.visibility = android.view.View.VISIBLE
                fragment.mBinding.clAccount2.visibility = android.view.View.VISIBLE
                fragment.mBinding.clAccount3.visibility = android.view.View.VISIBLE
            }
            2 -> {
                fragment.mBinding.clAccount1.visibility = android.view.View.VISIBLE
                fragment.mBinding.clAccount2.visibility = android.view.View.VISIBLE
            }
            1 -> {
                fragment.mBinding.clAccount1.visibility = android.view.View.VISIBLE
            }
        }
    }
}
