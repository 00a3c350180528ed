package common

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import app.update.UpdateCallback
import java.util.Locale

/**
 * Small shared helpers. An instance is the update dialog's default listener, which does nothing.
 */
class CommonUtils : UpdateCallback {
    override fun onUpdateAccepted() {}
    override fun onDialogClosed() {}
    override fun onDownloadStarted() {}
    override fun onDialogDismissed() {}
    override fun onUpdateSkipped() {}
    override fun onDialogShown() {}

    companion object {
        private const val FAST_CLICK_MS = 500L
        private var lastClickTime = 0L
        private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

        /** True for a tap within 500 ms of the previous accepted one; such a tap is dropped. */
        @JvmStatic
        fun isFastClick(): Boolean {
            val now = SystemClock.elapsedRealtime()
            if (lastClickTime != 0L && now - lastClickTime < FAST_CLICK_MS) return true
            lastClickTime = now
            return false
        }

        @JvmStatic
        fun runOnUiThread(runnable: Runnable) {
            if (Looper.myLooper() == Looper.getMainLooper()) runnable.run() else mainHandler.post(runnable)
        }

        /** Milliseconds as "m:ss", or "h:mm:ss" from an hour on. */
        @JvmStatic
        fun formatTime(millis: Long): String {
            val seconds = millis.coerceAtLeast(0L) / 1000
            val h = seconds / 3600
            val m = seconds % 3600 / 60
            val s = seconds % 60
            return if (h > 0) String.format(Locale.US, "%d:%02d:%02d", h, m, s)
            else String.format(Locale.US, "%d:%02d", m, s)
        }

        @JvmStatic
        fun formatDuration(millis: Long): String = formatTime(millis)

        @JvmStatic
        fun <T> toArrayList(items: Array<T>): ArrayList<T> = arrayListOf(*items)

        @JvmStatic
        fun toUriList(uris: Array<Uri>): ArrayList<Uri> = toArrayList(uris)

        @JvmStatic
        fun toList(uri: Uri): ArrayList<Uri> = arrayListOf(uri)

        /**
         * Opens the referred app when it is installed, else its store page (Google Play first, then
         * any app that takes the link), tagged with the campaign.
         */
        @JvmStatic
        fun launchReferral(activity: Activity, packageName: String, campaign: String) {
            val launch = activity.packageManager.getLaunchIntentForPackage(packageName)
            if (launch != null) {
                try {
                    activity.startActivity(launch)
                    return
                } catch (e: Exception) {
                }
            }
            val url = "https://play.google.com/store/apps/details?id=$packageName&referrer=utm_source%3D" +
                    activity.packageName + "%26utm_campaign%3D" + campaign
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage("com.android.vending")
            if (intent.resolveActivity(activity.packageManager) == null) intent.setPackage(null)
            if (intent.resolveActivity(activity.packageManager) != null) activity.startActivity(intent)
        }
    }
}
