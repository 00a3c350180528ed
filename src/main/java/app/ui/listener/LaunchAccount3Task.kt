/*
 * Opens the third account's activity with the user info currently bound to the accountThree view;
 * run must be called from a coroutine.
 */
package app.ui.listener

import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.MultiAccountActivity3
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.MultiAccountFragment

class LaunchAccount3Task(
    private val fragment: MultiAccountFragment,
) {
    suspend fun run() {

        fragment.launchAccountActivity(
            MultiAccountActivity3::class.java,
            fragment.baseBinding.accountThree.getUserInfo(),
        )
    }
}
