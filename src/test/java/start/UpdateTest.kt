/*
 * Robolectric tests of the update flow. Either the splash fetches the update config from a local
 * HTTP server, or a cached config with a newer versionCode makes the splash show UpdateDialog. The
 * tests check the dialog's later and upgrade buttons, Base64 texts chosen for the device language,
 * and a forced update that stays open until the splash is destroyed. Each test starts from a fresh
 * onCreate. Each ends by stopping any server and clearing the pending update, the dialog, the
 * cached config and the config source.
 */
package start

import android.os.Looper
import android.util.Base64
import android.view.View
import android.widget.TextView
import app.sdk.core.SdkManager
import app.update.UpdateChecker
import app.update.UpdateDialog
import app.update.UpdateInfo
import app.update.UpdateItem
import app.update.UpgradeConfigManager
import com.sun.net.httpserver.HttpServer
import com.velrabex.whatsappweb.scanner.dualapp.WhatsAppWebApplication
import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.SplashActivity
import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.UltraMainActivity
import com.whatscan.web.scanner.dual.app.velrabex.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger

@RunWith(RobolectricTestRunner::class)
class UpdateTest {
    private val app get() = RuntimeEnvironment.getApplication() as WhatsAppWebApplication
    private val manager get() = UpgradeConfigManager.getInstance()
    /**
     * Only the config-serving test starts a server; in every other test this stays null, which the
     * teardown's ?. allows for.
     */
    private var server: HttpServer? = null

    @Before
    fun newProcess() {
        SdkManager.instance.lifecycleRegistered.set(false)
        SdkManager.instance.consentFlowStarted.set(false)
        app.pendingTasks.clear()
        app.onCreate()
    }

    @After
    fun noUpdateLeft() {
        // A delay of 0 closes the server without waiting for exchanges still in progress.
        server?.stop(0)
        // Clearing the pending update, dialog, cached config and source keeps the next test's
        // splash from finding what this test left behind.
        UpdateChecker.instance.pending = null
        UpdateChecker.instance.dismissDialog()
        manager.config = null
        manager.primarySource = ""
    }

    /** Waits, real time passing too (the splash's ad wait runs on the wall clock), until [what] gives a value. */
    private fun <T> waitFor(what: () -> T?): T? {
        // 120 rounds of 250 ms, which is up to about 30 s of both real time and looper time.
        repeat(120) {
            what()?.let { return it }
            Thread.sleep(250)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        }
        // One last read after the loop, so a value that appears on the final round still counts;
        // null when nothing came.
        return what()
    }

    private fun nextScreen() = waitFor { shadowOf(app).nextStartedActivity }?.component?.className

    /** The info a config lists for a newer version: what the resume-time check finds cached. */
    private fun newerVersion(forced: Boolean) {
        manager.config = UpdateInfo().apply {
            forceUpdate = true
            cancelable = forced
            title = ""
            packageName = ""
            downloadUrl = ""
            // One above the installed versionCode, so the cached config lists a newer version than
            // the one running.
            versionCode = app.packageManager.getPackageInfo(app.packageName, 0).versionCode + 1
        }
    }

    private fun dialogOnSplash(): Pair<ActivityController<SplashActivity>, UpdateDialog> {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        // Waits until the latest dialog is an UpdateDialog that is showing; the !! fails the test
        // if none appears.
        return splash to waitFor { (ShadowDialog.getLatestDialog() as? UpdateDialog)?.takeIf { it.isShowing } }!!
    }

    @Test
    fun splashReadsTheServedConfigAndGoesOnWhenItAsksForNoUpdate() {
        val hits = AtomicInteger()
        // Port 0 on loopback lets the system pick a free port, which is read back through
        // server.address.
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/config") { ex ->
                hits.incrementAndGet()
                // The config's keys are hidden strings (empty here), so every field reads this one entry.
                val body = """{"": 7}""".toByteArray()
                // The length sent is the body's byte count, so the client reads exactly the one
                // JSON object.
                ex.sendResponseHeaders(200, body.size.toLong())
                ex.responseBody.use { it.write(body) }
            }
            start()
        }
        // Points the config source at the local server's /config path.
        manager.primarySource = "http://${server!!.address.hostString}:${server!!.address.port}/config"
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertEquals(UltraMainActivity::class.java.name, nextScreen())
        // Exactly one request, so the splash fetched the config once.
        assertEquals(1, hits.get())
        // The 7 comes from the single served entry.
        assertEquals(7, manager.config.versionCode)
        assertFalse(ShadowDialog.getLatestDialog() is UpdateDialog)
    }

    @Test
    fun newerVersionShowsTheDialogWhoseLaterGoesOnAndUpgradeOpensTheStore() {
        // With forced set to false, cl_later must be visible and labelled with R.string.later, and
        // tapping it must close the dialog and lead on to the main screen.
        newerVersion(forced = false)
        var dialog = dialogOnSplash().second
        val later = dialog.findViewById<View>(R.id.cl_later)
        assertEquals(View.VISIBLE, later.visibility)
        assertEquals(app.getString(R.string.later), dialog.findViewById<TextView>(R.id.tv_later).text.toString())
        later.performClick()
        assertFalse(dialog.isShowing)
        assertEquals(UltraMainActivity::class.java.name, nextScreen())

        // A second splash shows the dialog again, this time for the upgrade button.
        dialog = dialogOnSplash().second
        dialog.findViewById<View>(R.id.cl_upgrade).performClick()
        // The address must be the market link for this app's own package, the same one
        // StoreLauncher.openStore builds when its package argument is empty.
        assertEquals("market://details?id=${app.packageName}", shadowOf(app).nextStartedActivity.dataString)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun encodedTextsForTheDeviceLanguageShowDecodedInEveryField() {
        newerVersion(forced = false)
        // NO_WRAP keeps each Base64 text on one line, with no trailing newline.
        fun encoded(text: String) = Base64.encodeToString(text.toByteArray(), Base64.NO_WRAP)
        // notified set to true, and a single item named en (the device language here), supply the
        // dialog's four texts.
        manager.config.notified = true
        manager.config.items = listOf(UpdateItem().apply {
            name = "en"; value = encoded("New version"); hint = encoded("Faster pages"); extra = encoded("Get it"); text = encoded("Not now")
        })
        val dialog = dialogOnSplash().second
        // The title, description, upgrade and later fields must read the decoded texts, in that
        // order.
        assertEquals(listOf("New version", "Faster pages", "Get it", "Not now"),
            listOf(R.id.tv_update_title, R.id.tv_update_desc, R.id.tv_upgrade, R.id.tv_later).map { dialog.findViewById<TextView>(it).text.toString() })
    }

    @Test
    fun forcedUpdateCannotBeCancelledAndTheCheckStartsAfreshOnceTheAppIsClosed() {
        newerVersion(forced = true)
        val (splash, dialog) = dialogOnSplash()
        // With forced set to true, the later row is GONE.
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.cl_later).visibility)
        // Neither back nor upgrade closes the dialog; upgrade still starts an intent with a
        // market: address.
        dialog.onBackPressed()
        dialog.findViewById<View>(R.id.cl_upgrade).performClick()
        assertTrue(shadowOf(app).nextStartedActivity.dataString!!.startsWith("market://"))
        assertTrue(dialog.isShowing)
        // running stays set while the dialog is up, and it is cleared only after the splash is
        // paused, stopped and destroyed.
        assertTrue(UpdateChecker.instance.running.get())
        splash.pause().stop().destroy()
        assertFalse(UpdateChecker.instance.running.get())
    }
}
