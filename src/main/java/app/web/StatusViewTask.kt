package app.web

import android.view.View
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.WebFragment

/**
 * Runnable posted by the web page's bridge; [kind] picks the job, [target] and [arg] are its objects.
 * 2: the page's status view was shown ([arg] true) or closed; the status download button follows it
 * and a host that listens for it is told.
 */
class StatusViewTask(@JvmField val kind: Int, @JvmField val target: Any, @JvmField val arg: Any?) : Runnable {

    override fun run() {
        when (kind) {
            2 -> {
                val fragment = (target as VelraBexContainer).controller
                val shown = arg as Boolean
                if (fragment.view != null) {
                    fragment.mBinding.ivDownloadStatus.visibility = if (shown) View.VISIBLE else View.GONE
                }
                (fragment.activity as? WebFragment.StatusListener)?.onStatusChanged(shown)
            }
        }
    }
}
