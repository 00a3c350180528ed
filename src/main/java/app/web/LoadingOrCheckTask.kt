package app.web

import app.update.UpdateCheckCallback
import check.ResultCallback

/**
 * Runnable of the app's web page and update check; [target] is the object it acts on, [kind] picks the job.
 * 8: the page shows its login code, so the loading overlay goes;
 * 9: the check on resume failed, so nothing is shown and a waiting screen goes on;
 * 10: the update config could not be had, the callback is told.
 */
class LoadingOrCheckTask(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            8 -> (target as VelraBexContainer).controller.setLoading(false)
            9 -> TaskRunnable.skip((target as UpdateCheckCallback).owner)
            10 -> (target as ResultCallback?)?.onCheckFailed()
        }
    }
}
