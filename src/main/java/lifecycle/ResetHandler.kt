package lifecycle

import android.app.Activity
import android.os.Bundle

/** Puts a piece of the update module back to its first state once the app's last activity is gone. */
abstract class ResetHandler : ActivityCallbacks {
    private var activities = 0

    abstract fun reset()

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        activities++
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (--activities <= 0) {
            activities = 0
            reset()
        }
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
}
