/*
 * Builds Android intents for sharing text, sending feedback mail and opening links, and starts
 * every one of them through start(). When no context is given, start() uses the application
 * instance. A context that is not an Activity gets FLAG_ACTIVITY_NEW_TASK. If no app can handle
 * the intent, the stack trace is printed instead of the exception reaching the caller.
 */
package web.dialog

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.velrabex.whatsappweb.scanner.dualapp.WhatsAppWebApplication

/** Sharing, feedback and links, each through an Android intent. */
object LinkOpener {
    // Placeholders: the app names no address for these.
    const val FEEDBACK_EMAIL = "feedback@example.com"
    const val PRIVACY_POLICY_URL = "https://example.com/privacy-policy"
    const val MORE_APPS_URL = "https://play.google.com/store/apps"

    @JvmStatic
    fun shareText(context: Context?, text: String) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        // A null chooser title leaves the system's default chooser heading in place.
        start(context, Intent.createChooser(send, null))
    }

    /** The text followed by the app's store page. */
    @JvmStatic
    fun shareApp(context: Context, text: String) =
        shareText(context, "$text ${storePage(context.packageName)}")

    @JvmStatic
    fun sendFeedback(context: Context?) {
        // With a null context, the subject (the app's label) is read through the application
        // instance instead.
        val app = context ?: WhatsAppWebApplication.sInstance
        // The mailto: scheme with ACTION_SENDTO limits the handlers to e-mail apps, with the
        // address already filled in.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$FEEDBACK_EMAIL"))
            .putExtra(Intent.EXTRA_SUBJECT, app.applicationInfo.loadLabel(app.packageManager).toString())
        start(app, intent)
    }

    @JvmStatic
    fun openFeedback(context: Context?) = sendFeedback(context)

    @JvmStatic
    fun openPrivacyPolicy(context: Context?) = open(context, PRIVACY_POLICY_URL)

    @JvmStatic
    fun openMoreApps(context: Context?) = open(context, MORE_APPS_URL)

    /** Opens the link in the default app for it. */
    @JvmStatic
    fun openLink(url: String) = open(null, url)

    /** Opens the link in another app the user picks. */
    @JvmStatic
    fun openSecondary(url: String) =
        start(null, Intent.createChooser(Intent(Intent.ACTION_VIEW, Uri.parse(url)), null))

    /**
     * The same listing address StoreLauncher.openListing builds for a package name, so a shared
     * text links to this app's store page.
     */
    private fun storePage(packageName: String) = "https://play.google.com/store/apps/details?id=$packageName"

    private fun open(context: Context?, url: String) = start(context, Intent(Intent.ACTION_VIEW, Uri.parse(url)))

    private fun start(context: Context?, intent: Intent) {
        val ctx = context ?: WhatsAppWebApplication.sInstance
        // Android needs a new task to start an activity from an application or other non-Activity
        // context; an Activity starts it in its own task.
        if (ctx !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            ctx.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }
}
