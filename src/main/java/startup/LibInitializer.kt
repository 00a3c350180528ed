package startup

import android.app.Application
import org.litepal.LitePal

/** Starts, in an account process, the libraries its web chat needs before the first WebView: the account database. */
object LibInitializer {
    @JvmStatic
    fun init(application: Application) {
        LitePal.initialize(application)
    }
}
