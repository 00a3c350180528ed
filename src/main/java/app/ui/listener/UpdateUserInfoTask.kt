/*
 * Copies the avatar and login state from a UserInfo into the matching stored account row on the IO
 * dispatcher. Then, on the caller's context, it rebinds whichever of the five account views has
 * the same key. If no row matches, nothing is saved and no view changes.
 */
package app.ui.listener

import com.velrabex.whatsappweb.scanner.dualapp.bean.UserInfo
import com.velrabex.whatsappweb.scanner.dualapp.data.db.AccountInfo
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.MultiAccountFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.litepal.LitePal

class UpdateUserInfoTask(
    private val fragment: MultiAccountFragment,
    private val info: UserInfo,
) {
    suspend fun run() {
        val accountInfo =
            withContext(Dispatchers.IO) {
                val list = LitePal.where("key = ?", info.key).find(AccountInfo::class.java)
                val accountInfo = list?.getOrNull(0)
                accountInfo?.also {
                    // An empty avatar path keeps the stored one, so an update without an avatar
                    // does not erase it. The login state is always overwritten.
                    if (info.avatarPath.isNotEmpty()) {
                        accountInfo.avatarPath = info.avatarPath
                    }
                    accountInfo.hasLogin = info.hasLoggedIn
                    accountInfo.save()
                }
            }
        accountInfo?.let { result ->
            // 更新UI
            when (result.key) {
                // Each view's key is checked in order and the first match wins. A key held by no
                // view is ignored.
                fragment.baseBinding.accountOne.getKey() ->
                    fragment.baseBinding.accountOne.bindAccount(result)

                fragment.baseBinding.accountTwo.getKey() ->
                    fragment.baseBinding.accountTwo.bindAccount(result)

                fragment.baseBinding.accountThree.getKey() ->
                    fragment.baseBinding.accountThree.bindAccount(result)

                fragment.baseBinding.accountFour.getKey() ->
                    fragment.baseBinding.accountFour.bindAccount(result)

                fragment.baseBinding.accountFive.getKey() ->
                    fragment.baseBinding.accountFive.bindAccount(result)

                else -> {
                }
            }
        }
    }
}
