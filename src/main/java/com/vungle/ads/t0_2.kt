package com.vungle.ads

import app.update.UpgradeConfigManager
import app.web.VelraBexContainer
import check.ResultCallback

/**
 * Runnable of the app's web page and update check; [a] picks the job.
 * 5: [b] the container's page runs the script [c];
 * 6: [b] the config manager has read the update config, the callback [c] gets it.
 */
class t0_2(@JvmField val a: Int, @JvmField val b: Any, @JvmField val c: Any?) : Runnable {

    override fun run() {
        when (a) {
            5 -> (b as VelraBexContainer).agentWeb?.webCreator?.webView?.loadUrl(c as String)
            6 -> (c as ResultCallback?)?.onCheckSucceeded((b as UpgradeConfigManager).config)
        }
    }
}
