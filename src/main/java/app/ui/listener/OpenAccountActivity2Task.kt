/*
 * Gets user info from the second account view by a suspend call and hands it, with
 * MultiAccountActivity2's class, to the fragment's launcher.
 */
package app.ui.listener

import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.MultiAccountActivity2
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.MultiAccountFragment

class OpenAccountActivity2Task(private val fragment: MultiAccountFragment) {
    suspend fun run() {
        val binding = fragment.binding
        val userInfoResult = binding.accountTwo.getUserInfo()
        fragment.launchAccountActivity(MultiAccountActivity2::class.java, userInfoResult)
    }
}
