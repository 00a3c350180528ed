package analytics

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log

/**
 * The app's event log. Analytics is a stand-in here and nothing leaves the device: while enabled,
 * an event with its optional value goes to logcat; the Application turns it off.
 */
object AnalyticsLogger {
    @JvmField
    var enabled = true

    @SuppressLint("StaticFieldLeak")
    @JvmField
    var context: Context? = null

    @JvmStatic
    @JvmOverloads
    fun logEvent(name: String, value: String? = null) {
        if (enabled) Log.d("AnalyticsLogger", if (value == null) name else "$name=$value")
    }

    @JvmStatic
    fun logEventWithValue(name: String, value: String) = logEvent(name, value)

    @JvmStatic
    fun logEventValue(name: String, value: String) = logEvent(name, value)

    @JvmStatic
    @JvmOverloads
    fun log(key: String, value: String? = null) = logEvent(key, value)
}
