/*
 * Login-state callback that re-themes the web container; webContainer must be non-null when
 * invoked.
 */
package app.ui.listener

import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.WebFragment

class WebLoginStateListener(
    private val fragment: WebFragment,
) : (Boolean) -> Unit {
    override fun invoke(loggedIn: Boolean) {
        fragment.webContainer!!.applyWebTheme(loggedIn)
    }
}
