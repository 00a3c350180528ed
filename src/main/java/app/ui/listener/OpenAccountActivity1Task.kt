/*
 * Gets user info from the first account view by a suspend call and hands it, with
 * MultiAccountActivity1's class, to the fragment's launcher.
 */
package app.ui.listener

import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.MultiAccountActivity1
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.MultiAccountFragment

class OpenAccountActivity1Task(private val fragment: MultiAccountFragment) {
    suspend fun run() {
        val binding = fragment.binding
        val userInfoResult = binding.accountOne.getUserInfo()
        fragment.launchAccountActivity(MultiAccountActivity1::class.java, userInfoResult)
    }
}
