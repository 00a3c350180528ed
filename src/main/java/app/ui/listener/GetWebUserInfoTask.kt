/*
 * Looks up the stored account row for the given key and builds a UserInfo from it. If no name was
 * saved, it uses a name from string resources chosen by key. If no row exists, or no name can be
 * found, it returns an empty, logged-out UserInfo for the requested key.
 */
package app.ui.listener

import com.whatscan.web.scanner.dual.app.velrabex.R
import com.velrabex.whatsappweb.scanner.dualapp.bean.UserInfo
import com.velrabex.whatsappweb.scanner.dualapp.data.db.AccountInfo
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.WebFragment
import org.litepal.LitePal

class GetWebUserInfoTask(
    private val key: String,
    private val fragment: WebFragment,
) {
    fun run(): UserInfo {
        // The query runs synchronously on the calling thread. If several rows share the key, only
        // the first is used.
        val list = LitePal.where("key = ?", key).find(AccountInfo::class.java)
        val accountInfo = list?.getOrNull(0)
        return if (accountInfo != null) {
            var accountName: String? = accountInfo.accountName

            // 没有保存名字时使用该账号的默认名字，没有 context 时为 null
            if (accountName.isNullOrEmpty()) {
                // For example, key "Account1" with no saved name takes R.string.account2. Keys
                // other than the six listed use defaultAccountName.
                accountName =
                    accountInfo.key.let { key ->
                        when (key) {
                            "Account" -> fragment.context?.getString(R.string.account1)
                            "Account1" -> fragment.context?.getString(R.string.account2)
                            "Account2" -> fragment.context?.getString(R.string.account3)
                            "Account3" -> fragment.context?.getString(R.string.account4)
                            "Account4" -> fragment.context?.getString(R.string.account5)
                            "Account5" -> fragment.context?.getString(R.string.account6)
                            else -> accountInfo.defaultAccountName
                        }
                    }
            }
            // A null name makes this block yield null, which the trailing elvis replaces with the
            // empty result.
            accountName?.let {
                UserInfo(
                    accountInfo.key,
                    it,
                    accountInfo.avatarPath,
                    accountInfo.hasLogin,
                )
            }
        } else {
            UserInfo(
                key,
                "",
                "",
                hasLoggedIn = false,
            )
        } ?: UserInfo(
            key,
            "",
            "",
            hasLoggedIn = false,
        )
    }
}
