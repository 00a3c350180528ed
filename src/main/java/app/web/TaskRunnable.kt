package app.web

import android.app.Activity
import android.os.Handler
import android.os.Looper
import app.sdk.core.ConsentGrantedListener
import app.update.UpdateChecker
import app.update.UpdateInfo
import app.update.UpdateSplashCallback
import appbase.AppConfig
import check.ResultCallback
import java.lang.ref.WeakReference

/**
 * Work handed to an executor; [kind] picks it:
 * 1 ([a] the ad SDK manager, [b] the Application): nothing further to do here;
 * 2 ([a] a [ConsentGrantedListener], [b] the consent form): consent given, the SDK starts;
 * 3 ([a] an [UpdateSplashCallback], [b] the fetched [UpdateInfo]): shows the update dialog when an
 *   update is required, else the splash goes on;
 * 4 ([a] the config manager, [b] a [ResultCallback]): the config could not be read.
 */
class TaskRunnable(private val kind: Int, private val a: Any?, private val b: Any?) : Runnable {

    override fun run() {
        when (kind) {
            1 -> Unit
            2 -> {
                val listener = a as ConsentGrantedListener
                listener.manager.initialize(b as AppConfig, null, listener.manager.callback)
            }
            3 -> {
                val callback = a as UpdateSplashCallback
                val checker = callback.owner
                if (!showIfRequired(checker, callback.activityRef.get(), b as UpdateInfo?)) {
                    skip(checker)
                }
            }
            4 -> mainHandler.post { (b as ResultCallback).onCheckFailed() }
        }
    }

    companion object {
        private val mainHandler = Handler(Looper.getMainLooper())

        /**
         * Keeps [info] on the checker and, when the installed version needs the update, shows the
         * dialog on [activity] (on the main thread). Returns whether it does.
         */
        @JvmStatic
        fun showIfRequired(checker: UpdateChecker, activity: Activity?, info: UpdateInfo?): Boolean {
            checker.info = info
            if (activity == null || !UpdateChecker.isUpdateRequired(checker, activity)) return false
            checker.activityRef = WeakReference(activity)
            mainHandler.post { UpdateChecker.checkAndShow(checker, activity) }
            return true
        }

        /** No update to show: the waiting screen goes on (on the main thread), once. */
        @JvmStatic
        fun skip(checker: UpdateChecker) {
            mainHandler.post {
                val pending = checker.pending
                checker.pending = null
                checker.running.set(false)
                pending?.onUpdateSkipped()
            }
        }
    }
}
