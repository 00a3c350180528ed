package ui.web

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import app.web.VelraBexContainer
import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.UltraMainActivity
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.WebFragment
import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.web.WebChatViewModel
import prefs.PrefsHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

/** The main screen as the splash starts it; the web chat is its tab 2. */
fun open(): Pair<Activity, WebFragment> {
    val app = RuntimeEnvironment.getApplication()
    val activity = Robolectric.buildActivity(UltraMainActivity::class.java, Intent(app, UltraMainActivity::class.java)).setup().get()
    idle()
    val fragment = activity.supportFragmentManager.fragments.filterIsInstance<WebFragment>().single()
    return activity to fragment
}

fun parser(fragment: WebFragment) = shadowOf(fragment.webView).getJavascriptInterface("parser") as VelraBexContainer

/** The web chat tab of the main screen, driven through the page's "parser" bridge and the web view's clients. */
@RunWith(RobolectricTestRunner::class)
class WebChatTest {


    @Test
    fun showsWebChatWithBridgeAndLoadingOverlay() {
        val (_, fragment) = open()
        val parser = parser(fragment)
        assertSame(fragment.webContainer, parser)
        assertEquals(WebFragment.HOME_URL, shadowOf(fragment.webView).lastLoadedUrl)
        parser.waLoadingState(true)
        idle()
        assertEquals(View.VISIBLE, fragment.mBinding.contentLayout.visibility)
        parser.waLoadingState(false)
        idle()
        assertEquals(View.GONE, fragment.mBinding.contentLayout.visibility)
    }

    @Test
    fun loginStateFollowsThePageAndLogoutReloads() {
        val (_, fragment) = open()
        val parser = parser(fragment)
        parser.checkUserLoginState(true)
        idle()
        assertTrue(fragment.isLoggedIn)
        assertEquals(View.GONE, fragment.mBinding.contentLayout.visibility)
        parser.logoutDetected()
        idle()
        assertFalse(fragment.isLoggedIn)
        assertEquals(View.VISIBLE, fragment.mBinding.contentLayout.visibility)
    }

    @Test
    fun externalLinksOpenOutsideTheApp() {
        val (activity, fragment) = open()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val pm = shadowOf(activity.packageManager)
        val client = parser(fragment).webViewClient
        // No app takes a link: nothing starts.
        assertTrue(client.shouldOverrideUrlLoading(fragment.webView!!, request("https://example.org/a")))
        app.clearNextStartedActivities()
        // A browser is there: the link leaves the app; an itms-apps link opens the store page.
        pm.addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://example.org/a")), android.content.pm.ResolveInfo().apply {
            activityInfo = android.content.pm.ActivityInfo().apply { packageName = "b"; name = "b.B" }
        })
        client.shouldOverrideUrlLoading(fragment.webView!!, request("https://example.org/a"))
        assertEquals("https://example.org/a", app.nextStartedActivity.dataString)
        // The page's own URLs stay in the web view.
        assertFalse(client.shouldOverrideUrlLoading(fragment.webView!!, request("https://web.whatsapp.com/x")))
    }

    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun microphoneGrantGrantsThePageRequestAndDenialDenies() {
        val (activity, fragment) = open()
        var answer = ""
        val request = object : PermissionRequest() {
            override fun getOrigin() = Uri.parse(WebFragment.HOME_URL)
            override fun getResources() = arrayOf(RESOURCE_AUDIO_CAPTURE)
            override fun grant(resources: Array<out String>?) { answer = "grant" }
            override fun deny() { answer = "deny" }
        }
        parser(fragment).chromeClient.onPermissionRequest(request)
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(activity).lastRequestedPermission.requestedPermissions[0])
        fragment.onRequestPermissionsResult(1, arrayOf(Manifest.permission.RECORD_AUDIO), intArrayOf(0))
        assertEquals("grant", answer)
        fragment.onRequestPermissionsResult(1, arrayOf(Manifest.permission.RECORD_AUDIO), intArrayOf(-1))
        assertEquals("deny", answer)
    }

    /** Robolectric's WebView has no provider for FileChooserParams.parseResult, so the answer path is not run here. */
    @Test
    fun attachingAFileOpensTheChooserForThePage() {
        val (activity, fragment) = open()
        val callback = ValueCallback<Array<Uri>> {}
        val params = object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("image/*")
            override fun isCaptureEnabled() = false
            override fun getTitle() = null
            override fun getFilenameHint() = null
            override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        }
        val container = parser(fragment)
        assertTrue(container.chromeClient.onShowFileChooser(fragment.webView, callback, params))
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, started.intent.action)
        assertSame(callback, container.fileChooserCallback)
    }

    @Test
    fun welcomeOnceThenRateWhenLoggedInAndFirstDownloadPromptOnce() {
        val (_, fragment) = open()
        val app = RuntimeEnvironment.getApplication()
        assertFalse(PrefsHelper.getBoolean(app, "FIRST_TIME_USE_WEB", true))
        assertEquals(View.VISIBLE, fragment.mBinding.scrollView.visibility)
        parser(fragment).checkUserLoginState(true)
        idle()
        fragment.onResume()
        idle()
        // Nothing in the app clears skipRateDialog (first commit: true), so the login prompt stays off ...
        assertTrue(fragment.childFragmentManager.findFragmentByTag("RateDialog") == null)
        // ... and once cleared, a logged-in page gets the rate prompt.
        WebChatViewModel.skipRateDialog = false
        try {
            fragment.onResume()
            idle()
            assertTrue(fragment.childFragmentManager.findFragmentByTag("RateDialog") != null)
        } finally {
            WebChatViewModel.skipRateDialog = true
        }

        // The first download's prompt shows once, also for a later view model; the welcome flag is not its.
        PrefsHelper.putBoolean(app, "FIRST_TIME_USE_WEB", true)
        assertTrue(WebChatViewModel().shouldShowRateDialog(true))
        assertFalse(WebChatViewModel().shouldShowRateDialog(true))
        assertTrue(PrefsHelper.getBoolean(app, "FIRST_TIME_USE_WEB", false))
    }
}
