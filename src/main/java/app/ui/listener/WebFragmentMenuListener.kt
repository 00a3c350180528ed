/*
 * Routes taps on the web screen's menu entries by the type given at construction. Types other than
 * the three constants open StatusActivity through a WebFragmentLauncher.
 */
package app.ui.listener

import android.view.View
import analytics.AnalyticsLogger
import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.StatusActivity
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.WebFragment
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.WebFragmentLauncher

class WebFragmentMenuListener(
    private val fragment: WebFragment,
    private val type: Int
) : View.OnClickListener {

    companion object {
        const val TYPE_DOCUMENTS = 0
        const val TYPE_SEARCH = 1
        const val TYPE_EXIT = 2
    }

    override fun onClick(v: View) {
        when (type) {
            TYPE_DOCUMENTS -> fragment.openDocuments()
            TYPE_SEARCH -> fragment.toggleSearch(true)
            TYPE_EXIT -> {
                // Exit hides the overlay before resetting the load.
                fragment.hideOverlay()
                fragment.resetLoad()
            }
            else -> {
                AnalyticsLogger.log("enter_SS")
                // The activity check comes after the log call, so with no host activity the event
                // is still logged but the overlay stays and nothing is launched.
                val activity = fragment.activity ?: return
                fragment.hideOverlay()
                fragment.startLauncher(
                    WebFragmentLauncher(fragment, activity, StatusActivity::class.java, -1)
                )
            }
        }
    }
}
