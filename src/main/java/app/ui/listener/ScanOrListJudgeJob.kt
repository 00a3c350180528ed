/*
 * Decides whether the scanner screen shows the scan group or the account panel. run reads the
 * record keyed Account1 on the IO dispatcher, then sets visibility back on the caller's context,
 * so it must be started where views may be touched. With no record, the scan group is shown and
 * the account panel hidden.
 */
package app.ui.listener

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.velrabex.whatsappweb.scanner.dualapp.data.db.AccountInfo
import com.velrabex.whatsappweb.scanner.dualapp.databinding.FragmentWebScannerBinding
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.WebScannerFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.litepal.LitePal
import prefs.PrefsHelper

class ScanOrListJudgeJob(private val fragment: WebScannerFragment) {

    suspend fun run() {
        val accountInfo = withContext(Dispatchers.IO) {
            FindAccountInfo().query()
        }

        // A stored record that has not logged in still gets the scan group and no panel; hasLogin
        // alone flips the two.
        if (accountInfo != null) {
            WebScannerFragment.scannerBindingOf(fragment).groupScanner.visibility =
                if (accountInfo.hasLogin) View.GONE else View.VISIBLE
            (fragment.baseBinding as FragmentWebScannerBinding).clAccount.visibility =
                if (accountInfo.hasLogin) View.VISIBLE else View.GONE

            // The account panel shows the stored number of slots; adding one is left to the add
            // button (DealAccountShowCoroutine), so a resume does not grow the list.
            val count = withContext(Dispatchers.IO) { PrefsHelper.getInt(fragment.context, 1, "account_count") }
            val binding = WebScannerFragment.scannerBindingOf(fragment)
            // Cards beyond the count are left as they are, not hidden here: a count of 3 makes
            // cards 1 to 3 visible and leaves 4 to 6 unchanged.
            listOf(binding.clAccount1, binding.clAccount2, binding.clAccount3, binding.clAccount4, binding.clAccount5, binding.clAccount6)
                .forEachIndexed { i, card -> if (i < count) card.visibility = View.VISIBLE }
        } else {
            WebScannerFragment.scannerBindingOf(fragment).groupScanner.visibility = View.VISIBLE
            (fragment.baseBinding as FragmentWebScannerBinding).clAccount.visibility = View.GONE
        }
    }

    class FindAccountInfo {
        fun query(): AccountInfo? {
            return LitePal.where("key = ?", "Account1").find(AccountInfo::class.java)?.firstOrNull()
        }
    }
}
