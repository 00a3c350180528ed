package context

import android.content.Context

/** The application context for the update module; set by `core.LazyUtils.setup`. */
object ContextProvider {
    private var context: Context? = null

    @JvmStatic
    fun get(): Context? = context

    @JvmStatic
    fun set(context: Context) {
        this.context = context.applicationContext
    }
}
