package core

import android.app.Application
import app.update.UpdateTask
import context.ContextProvider
import lifecycle.AppLifecycle

/** The update session's task; [setup] gives the update module its context and main-thread runner. */
class LazyUtils : UpdateTask() {
    companion object {
        @JvmStatic
        fun setup(app: Application) {
            ContextProvider.set(app)
            AppLifecycle.instance = AppLifecycle()
        }
    }
}
