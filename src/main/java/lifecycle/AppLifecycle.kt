package lifecycle

import android.os.Handler
import android.os.Looper

/** Runs the update module's requests on the main thread once the app has set it up. */
class AppLifecycle {
    private val handler = Handler(Looper.getMainLooper())

    fun post(task: Runnable) {
        handler.post(task)
    }

    companion object {
        /** Set by `core.LazyUtils.setup`; null before. */
        @JvmField
        var instance: AppLifecycle? = null
    }
}
