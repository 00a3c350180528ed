package base

import android.app.Activity
import android.app.Application
import android.os.Bundle
import org.litepal.LitePal

/**
 * The app's Application base. It opens the app's database (LitePal) in every process, and
 * registers one activity-lifecycle forwarder in [onCreate] that
 * hands every event to the callbacks in [pendingTasks], so callbacks added later (the app-open ad
 * observer is added after `super.onCreate()`) still receive them.
 */
open class BaseApplication : Application() {

    val pendingTasks: MutableList<Application.ActivityLifecycleCallbacks> = ArrayList()

    override fun onCreate() {
        super.onCreate()
        LitePal.initialize(this)
        registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                for (task in pendingTasks.toList()) task.onActivityCreated(activity, savedInstanceState)
            }

            override fun onActivityStarted(activity: Activity) {
                for (task in pendingTasks.toList()) task.onActivityStarted(activity)
            }

            override fun onActivityResumed(activity: Activity) {
                for (task in pendingTasks.toList()) task.onActivityResumed(activity)
            }

            override fun onActivityPaused(activity: Activity) {
                for (task in pendingTasks.toList()) task.onActivityPaused(activity)
            }

            override fun onActivityStopped(activity: Activity) {
                for (task in pendingTasks.toList()) task.onActivityStopped(activity)
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
                for (task in pendingTasks.toList()) task.onActivitySaveInstanceState(activity, outState)
            }

            override fun onActivityDestroyed(activity: Activity) {
                for (task in pendingTasks.toList()) task.onActivityDestroyed(activity)
            }
        })
    }
}
