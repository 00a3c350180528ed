/*
 * Renames a stored account: it finds the AccountInfo whose key equals id, sets accountName to s,
 * saves it, and then shows s on the matching tab label.
 */
package app.ui.listener

import com.velrabex.whatsappweb.scanner.dualapp.data.db.AccountInfo
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.WebFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.litepal.LitePal

suspend fun saveUserNameCoroutine(self: WebFragment, id: String, s: String) {
    // Persist the new name off the main thread, then show it on the matching account tab.
    withContext(Dispatchers.IO) {
        var data: AccountInfo? = null
        val res = LitePal.where("key = ?", id).find(AccountInfo::class.java)
        // Only the first match is changed; with no match nothing is saved, but the label below
        // still updates.
        if (res != null && res.size != 0) {
            data = res[0]
        }
        if (data != null){
            data.accountName = s
        }
        data?.save()
    }
    // Runs on the caller's dispatcher again; ids other than Account and Account1 to Account5 leave
    // every label as it is.
    when(id) {
        "Account" -> {
            self.mBinding.tvAccount.text  = s
        }
        "Account1" -> {
            self.mBinding.tvAccount1.text  = s
        }
        "Account2" -> {
            self.mBinding.tvAccount2.text  = s
        }
        "Account3" -> {
            self.mBinding.tvAccount3.text  = s
        }
        "Account4" -> {
            self.mBinding.tvAccount4.text  = s
        }
        "Account5" -> {
            self.mBinding.tvAccount5.text  = s
        }
    }
}
