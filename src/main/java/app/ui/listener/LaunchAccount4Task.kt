/*
 * Opens the fourth account's activity with the user info currently bound to the accountFour view;
 * run must be called from a coroutine.
 */
package app.ui.listener

import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.MultiAccountActivity4
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.MultiAccountFragment

class LaunchAccount4Task(
    private val fragment: MultiAccountFragment,
) {
    suspend fun run() {
        fragment.launchAccountActivity(
            MultiAccountActivity4::class.java,
            fragment.baseBinding.accountFour.getUserInfo(),
        )
    }
}
