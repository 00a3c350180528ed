package config

import android.os.Environment
import com.velrabex.whatsappweb.scanner.dualapp.WhatsAppWebApplication

/** The app's folders and its launch counters. */
object AppPaths {
    private const val FOLDER = "/DualWebScanner"

    /** Launches counted in preferences, up to 3, for the web banner and the main screen's ad. */
    var webBannerCount = 0
    var mainNextCount = 0

    /** One day, as the status lists title and group their files. */
    const val DATE_PATTERN = "yyyy-MM-dd"
    const val datePattern = DATE_PATTERN
    const val DATE_FORMAT = DATE_PATTERN

    /** The app's own storage; web downloads and renamed files stay in downloadPath. */
    val rootPath: String by lazy {
        val app = WhatsAppWebApplication.sInstance
        (app.getExternalFilesDir(null) ?: app.filesDir).path
    }
    val downloadPath: String by lazy { "$rootPath/Download" }
    val appFolder: String get() = downloadPath

    /** Below Download, the public copy of the downloads. */
    const val legacyFolder = FOLDER

    /** Below Pictures, where saved statuses go. */
    const val subDir = FOLDER
    @Suppress("DEPRECATION")
    val localDir: String by lazy {
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).path + subDir
    }
    val Save: String get() = localDir

    /** The messenger's status folders before Android 11: the old place, then the newer one. */
    @Suppress("DEPRECATION")
    val business: String by lazy { Environment.getExternalStorageDirectory().path + "/WhatsApp/Media/.Statuses" }
    @Suppress("DEPRECATION")
    val business1: String by lazy {
        Environment.getExternalStorageDirectory().path + "/Android/media/com.whatsapp/WhatsApp/Media/.Statuses"
    }
}
