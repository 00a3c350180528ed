package prefs

import android.content.Context
import android.content.SharedPreferences
import com.velrabex.whatsappweb.scanner.dualapp.WhatsAppWebApplication

/**
 * The app's preferences: one file named after the package. Callers often pass a fragment's
 * nullable context; then the application is used. Ints take (value, key), booleans (key, value).
 */
object PrefsHelper {

    @JvmStatic
    fun getEditor(context: Context?): SharedPreferences.Editor = prefs(context).edit()

    @JvmStatic
    fun edit(context: Context?): SharedPreferences.Editor = getEditor(context)

    @JvmStatic
    fun getInt(context: Context?, defaultValue: Int, key: String): Int =
        prefs(context).getInt(key, defaultValue)

    @JvmStatic
    fun putInt(context: Context?, value: Int, key: String) {
        getEditor(context).putInt(key, value).apply()
    }

    @JvmStatic
    fun getBoolean(context: Context?, key: String, defaultValue: Boolean): Boolean =
        prefs(context).getBoolean(key, defaultValue)

    @JvmStatic
    fun putBoolean(context: Context?, key: String, value: Boolean) {
        getEditor(context).putBoolean(key, value).apply()
    }

    /** -1 when nothing was stored under the key. */
    @JvmStatic
    fun getLong(context: Context?, key: String): Long = prefs(context).getLong(key, -1L)

    @JvmStatic
    fun getString(context: Context?, key: String, defaultValue: String): String =
        prefs(context).getString(key, defaultValue) ?: defaultValue

    fun prefs(context: Context?): SharedPreferences {
        val ctx = context ?: WhatsAppWebApplication.sInstance
        return ctx.getSharedPreferences(ctx.packageName, Context.MODE_PRIVATE)
    }
}
