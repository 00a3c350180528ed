package store

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

/** Opens the app's store page for an update: the store app, or the listing in a browser. */
object StoreLauncher {
    private const val MARKET = "market://details?id="
    private const val LISTING = "https://play.google.com/store/apps/details?id="

    /** [url] is the package to show (this app when empty); [extra] the store app's package, if any. */
    @JvmStatic
    fun openStore(activity: Activity, url: String?, extra: String?) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(MARKET + packageOf(activity, url)))
        if (!extra.isNullOrEmpty()) intent.setPackage(extra)
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            openListing(activity, url, null)
        }
    }

    @JvmStatic
    fun openListing(activity: Activity, url: String?, extra: String?) {
        val target = if (url != null && url.startsWith("http")) url else LISTING + packageOf(activity, url)
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(target)))
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    private fun packageOf(activity: Activity, url: String?) =
        if (url.isNullOrEmpty()) activity.packageName else url
}
