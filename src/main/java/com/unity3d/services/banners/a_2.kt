package com.unity3d.services.banners

import app.update.UpdateCheckCallback
import app.web.TaskRunnable
import app.web.VelraBexContainer
import check.ResultCallback

/**
 * Runnable of the app's web page and update check; [b] is the object it acts on, [a] picks the job.
 * 8: the page shows its login code, so the loading overlay goes;
 * 9: the check on resume failed, so nothing is shown and a waiting screen goes on;
 * 10: the update config could not be had, the callback is told.
 */
class a_2(@JvmField val b: Any?, @JvmField val a: Int) : Runnable {

    override fun run() {
        when (a) {
            8 -> (b as VelraBexContainer).controller.setLoading(false)
            9 -> TaskRunnable.skip((b as UpdateCheckCallback).owner)
            10 -> (b as ResultCallback?)?.onCheckFailed()
        }
    }
}
