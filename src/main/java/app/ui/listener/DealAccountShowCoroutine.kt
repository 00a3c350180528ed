/*
 * Reads the stored account count, reveals the account slots up to one past that count on the main
 * thread, and saves the incremented count under the same key. Each call with a count from 1 to 5
 * advances by one slot, and reaching 6 also hides the add-account control. The stored count is the
 * only state carried between calls, so it has to stay in step with the visible slots.
 */
package app.ui.listener

import android.view.View
import androidx.lifecycle.lifecycleScope
import prefs.PrefsHelper
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.WebScannerFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Shows one more account slot on the main thread and stores the new account count. */
class DealAccountShowCoroutine(private val fragment: WebScannerFragment) {

    fun invokeSuspend() {
        // Values outside 1 to 5, including 6 once every slot is shown, match no branch, so the
        // call changes neither the views nor the stored count.
        val accountCount = PrefsHelper.getInt(fragment.context, 1, "account_count")

        when (accountCount) {
            1 -> {
                // Every branch re-shows all slots from the first one upward instead of only the
                // new one, so the result does not depend on which views were visible before; for
                // example, a count of 3 makes slots 1 to 4 visible and stores 4.
                fragment.lifecycleScope.launch(Dispatchers.Main) {
                    fragment.binding.clAccount1.visibility = View.VISIBLE
                    fragment.binding.clAccount2.visibility = View.VISIBLE
                }
                // The write runs as soon as launch returns, so it does not wait for the view
                // update to be dispatched.
                PrefsHelper.putInt(fragment.context, 2, "account_count")
            }

            2 -> {
                fragment.lifecycleScope.launch(Dispatchers.Main) {
                    fragment.binding.clAccount1.visibility = View.VISIBLE
                    fragment.binding.clAccount2.visibility = View.VISIBLE
                    fragment.binding.clAccount3.visibility = View.VISIBLE
                }
                PrefsHelper.putInt(fragment.context, 3, "account_count")
            }

            3 -> {
                fragment.lifecycleScope.launch(Dispatchers.Main) {
                    fragment.binding.clAccount1.visibility = View.VISIBLE
                    fragment.binding.clAccount2.visibility = View.VISIBLE
                    fragment.binding.clAccount3.visibility = View.VISIBLE
                    fragment.binding.clAccount4.visibility = View.VISIBLE
                }
                PrefsHelper.putInt(fragment.context, 4, "account_count")
            }

            4 -> {
                fragment.lifecycleScope.launch(Dispatchers.Main) {
                    fragment.binding.clAccount1.visibility = View.VISIBLE
                    fragment.binding.clAccount2.visibility = View.VISIBLE
                    fragment.binding.clAccount3.visibility = View.VISIBLE
                    fragment.binding.clAccount4.visibility = View.VISIBLE
                    fragment.binding.clAccount5.visibility = View.VISIBLE
                }
                PrefsHelper.putInt(fragment.context, 5, "account_count")
            }

            5 -> {
                fragment.lifecycleScope.launch(Dispatchers.Main) {
                    fragment.binding.clAccount1.visibility = View.VISIBLE
                    fragment.binding.clAccount2.visibility = View.VISIBLE
                    fragment.binding.clAccount3.visibility = View.VISIBLE
                    fragment.binding.clAccount4.visibility = View.VISIBLE
                    fragment.binding.clAccount5.visibility = View.VISIBLE
                    fragment.binding.clAccount6.visibility = View.VISIBLE
                }
                PrefsHelper.putInt(fragment.context, 6, "account_count")
                // All slots are shown, so the add button is hidden
                fragment.lifecycleScope.launch(Dispatchers.Main) {
                    fragment.binding.clAddAccount.visibility = View.GONE
                }
            }
        }
    }
}
