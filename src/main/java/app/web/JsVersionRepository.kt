package app.web

import com.velrabex.whatsappweb.scanner.dualapp.WhatsAppWebApplication
import com.velrabex.whatsappweb.scanner.dualapp.web.JsVersionInfo
import json.JsonHelper
import prefs.PrefsHelper

/** The page script versions: the one in use (kept as JSON under "JS_VERSION_INFO") and ones read from config. */
object JsVersionRepository {
    /** The script version in use, or null when none was ever stored. */
    @JvmStatic
    fun currentVersion(): JsVersionInfo? {
        val stored = PrefsHelper.getString(WhatsAppWebApplication.getInstance(), "JS_VERSION_INFO", "")
        return if (stored.isEmpty()) null else parse(stored, false)
    }

    /** Reads a version from [json]; null when it is empty or not JSON ([quiet] leaves the failure unprinted). */
    @JvmStatic
    fun parse(json: String, quiet: Boolean): JsVersionInfo? {
        if (json.isEmpty()) return null
        return try {
            JsonHelper().fromJson(JsVersionInfo::class.java, json)
        } catch (e: Exception) {
            if (!quiet) e.printStackTrace()
            null
        }
    }
}
