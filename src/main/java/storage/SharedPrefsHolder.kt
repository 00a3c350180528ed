package storage

import android.content.Context
import android.content.SharedPreferences
import com.velrabex.whatsappweb.scanner.dualapp.WhatsAppWebApplication

/**
 * The app's preferences file as seen from an account process: init() reloads it from disk, so
 * values written by the main process are read fresh.
 */
object SharedPrefsHolder {
    var prefs: SharedPreferences? = null

    @Suppress("DEPRECATION")
    fun init() {
        val app = WhatsAppWebApplication.sInstance
        prefs = app.getSharedPreferences(app.packageName, Context.MODE_MULTI_PROCESS)
    }
}
