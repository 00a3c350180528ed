package com.applovin.impl.sdk.a

import android.view.View
import app.web.VelraBexContainer
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.WebFragment

/**
 * Runnable posted by the web page's bridge; [a] picks the job, [b] and [c] are its objects.
 * 2: the page's status view was shown ([c] true) or closed; the status download button follows it
 * and a host that listens for it is told.
 */
class n_2(@JvmField val a: Int, @JvmField val b: Any, @JvmField val c: Any?) : Runnable {

    override fun run() {
        when (a) {
            2 -> {
                val fragment = (b as VelraBexContainer).controller
                val shown = c as Boolean
                if (fragment.view != null) {
                    fragment.mBinding.ivDownloadStatus.visibility = if (shown) View.VISIBLE else View.GONE
                }
                (fragment.activity as? WebFragment.StatusListener)?.onStatusChanged(shown)
            }
        }
    }
}
