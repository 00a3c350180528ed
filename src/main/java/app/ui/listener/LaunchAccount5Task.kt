/*
 * Opens the fifth account's activity with the user info currently bound to the accountFive view;
 * run must be called from a coroutine.
 */
package app.ui.listener

import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.MultiAccountActivity5
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.MultiAccountFragment

class LaunchAccount5Task(
    private val fragment: MultiAccountFragment,
) {
    suspend fun run() {
        fragment.launchAccountActivity(
            MultiAccountActivity5::class.java,
            fragment.baseBinding.accountFive.getUserInfo(),
        )
    }
}
