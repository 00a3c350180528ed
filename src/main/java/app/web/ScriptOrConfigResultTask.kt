package app.web

import app.update.UpgradeConfigManager
import check.ResultCallback

/**
 * Runnable of the app's web page and update check; [kind] picks the job.
 * 5: [target] the container's page runs the script [arg];
 * 6: [target] the config manager has read the update config, the callback [arg] gets it.
 */
class ScriptOrConfigResultTask(@JvmField val kind: Int, @JvmField val target: Any, @JvmField val arg: Any?) : Runnable {

    override fun run() {
        when (kind) {
            5 -> (target as VelraBexContainer).agentWeb?.webCreator?.webView?.loadUrl(arg as String)
            6 -> (arg as ResultCallback?)?.onCheckSucceeded((target as UpgradeConfigManager).config)
        }
    }
}
