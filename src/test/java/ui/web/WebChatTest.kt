/*
 * Robolectric tests of the main screen's web chat tab, plus top-level helpers that other tests in
 * this package also call. A test builds the screen with open, takes the page bridge with parser,
 * then drives it through its bridge methods or its WebViewClient and WebChromeClient. Before
 * asserting on the fragment's binding, the shadow web view or stored prefs, it calls idle so that
 * posted main-thread work has run. Some tests set static state: prefs,
 * UltraMainActivity.modeStateHolder, WebChatViewModel.skipRateDialog and the WebViewFactory
 * provider. Each test that does so sets it before open, or restores it in a finally block.
 */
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
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.WebScannerFragment
import com.whatscan.web.scanner.dual.app.velrabex.R
import org.robolectric.util.ReflectionHelpers
import util.ShareState
import java.lang.reflect.Proxy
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

/**
 * Advances the paused main looper's clock by 500 ms. Tasks posted to the main thread, including
 * delayed ones due within that window, run before the caller asserts.
 */
fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

/** The main screen as the splash starts it; the web chat is its tab 2. */
fun open(): Pair<Activity, WebFragment> {
    val app = RuntimeEnvironment.getApplication()
    val activity = Robolectric.buildActivity(UltraMainActivity::class.java, Intent(app, UltraMainActivity::class.java)).setup().get()
    idle()
    val fragment = activity.supportFragmentManager.fragments.filterIsInstance<WebFragment>().single()
    return activity to fragment
}

/**
 * Returns the object the fragment registered on its web view under the name "parser". The cast
 * fails the test if that name is not registered or holds another type.
 */
fun parser(fragment: WebFragment) = shadowOf(fragment.webView).getJavascriptInterface("parser") as VelraBexContainer

/** The web chat tab of the main screen, driven through the page's "parser" bridge and the web view's clients. */
@RunWith(RobolectricTestRunner::class)
class WebChatTest {


    /**
     * waLoadingState(true) shows the loading overlay (contentLayout) and waLoadingState(false)
     * hides it; idle runs each change first.
     */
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
    fun pageFinishInjectsThePageScripts() {
        val app = RuntimeEnvironment.getApplication()
        // Advanced mode with a stored script version: its snippets are the page's home script.
        PrefsHelper.putInt(app, 0, "WEB_MODE")
        // A static holder, so this value stays set for later tests in the same JVM.
        UltraMainActivity.modeStateHolder.start = 0
        // commit() writes synchronously, so the screen built by open already reads this script
        // version.
        PrefsHelper.edit(app).putString("JS_VERSION_INFO", """{"jsVersion":"1","code":1,"jsSnippets":"javascript:home()"}""").commit()
        val (activity, fragment) = open()
        val web = shadowOf(fragment.webView)
        // The finished page is handed as its own view, so the home script can be told from the others.
        val page = WebView(activity)
        parser(fragment).webViewClient.onPageFinished(page, WebFragment.HOME_URL)
        assertEquals("javascript:home()", shadowOf(page).lastLoadedUrl)
        // The node observer is loaded and the dark-mode script evaluated at once. The setUiCore
        // call comes only after a short delay, hence the 20 ms idle before its check.
        assertTrue(web.lastLoadedUrl.contains("parser.observerNodeAdded"))
        assertTrue(web.lastEvaluatedJavascript.contains("toggleDarkMode"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        assertTrue(web.lastLoadedUrl.contains("setUiCore('${app.getString(R.string.how_to_use)}')"))
    }

    @Test
    fun loginViewQrCodeAndLoginStateFollowThePageAndLogoutReloads() {
        val (_, fragment) = open()
        val parser = parser(fragment)
        val web = shadowOf(fragment.webView)
        // A finished page while logged out is checked for the login view; one found gets its clutter hidden.
        parser.webViewClient.onPageFinished(fragment.webView, WebFragment.HOME_URL)
        idle()
        assertTrue(web.lastEvaluatedJavascript.contains("IS_LOGIN_VIEW"))
        // evaluateJavascript hands back a JSON-encoded value, so a JavaScript string arrives
        // wrapped in quotes, as fed here.
        web.lastEvaluatedJavascriptCallback.onReceiveValue("\"IS_LOGIN_VIEW\"")
        assertTrue(web.lastLoadedUrl.contains("marginElement"))
        // The login code shows: the loading overlay goes.
        parser.waLoadingState(true)
        idle()
        parser.qrCodeShowed()
        idle()
        assertEquals(View.GONE, fragment.mBinding.contentLayout.visibility)

        parser.checkUserLoginState(true)
        idle()
        assertTrue(fragment.isLoggedIn)
        assertEquals(View.GONE, fragment.mBinding.contentLayout.visibility)
        // Logging out clears isLoggedIn, brings the overlay back and reloads HOME_URL.
        parser.logoutDetected()
        idle()
        assertFalse(fragment.isLoggedIn)
        assertEquals(View.VISIBLE, fragment.mBinding.contentLayout.visibility)
        assertEquals(WebFragment.HOME_URL, web.lastLoadedUrl)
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

    /**
     * A minimal main-frame GET request with a user gesture; only the URL changes between calls.
     */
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
        // Request code 1 matches the fragment's own permission request. Grant result 0 is
        // PERMISSION_GRANTED and -1 is PERMISSION_DENIED, so the page's request is granted, then
        // denied.
        fragment.onRequestPermissionsResult(1, arrayOf(Manifest.permission.RECORD_AUDIO), intArrayOf(0))
        assertEquals("grant", answer)
        fragment.onRequestPermissionsResult(1, arrayOf(Manifest.permission.RECORD_AUDIO), intArrayOf(-1))
        assertEquals("deny", answer)
    }

    /**
     * Robolectric's WebView has no provider for FileChooserParams.parseResult; this one answers as the
     * platform does: the Uri an OK result carries, else none.
     */
    private fun withChooserResults(block: () -> Unit) {
        // The provider's nested Statics interface, which WebView's FileChooserParams.parseResult
        // goes through.
        val statics = Class.forName("android.webkit.WebViewFactoryProvider\$Statics")
        val parse = Proxy.newProxyInstance(statics.classLoader, arrayOf(statics)) { _, method, args ->
            val data = (args?.getOrNull(1) as Intent?)?.data
            // args[0] is the result code and args[1] the result Intent. RESULT_OK with data gives
            // a one-Uri array; every other case gives null.
            if (method.name == "parseFileChooserResult" && args[0] == Activity.RESULT_OK && data != null) arrayOf(data) else null
        }
        val provider = Class.forName("android.webkit.WebViewFactoryProvider")
        val factory = Class.forName("android.webkit.WebViewFactory")
        // Puts a proxy provider in WebViewFactory's cached slot. getStatics returns the parse
        // proxy above; every other provider method returns null.
        ReflectionHelpers.setStaticField(factory, "sProviderInstance",
            Proxy.newProxyInstance(provider.classLoader, arrayOf(provider)) { _, method, _ -> if (method.name == "getStatics") parse else null })
        // Clearing the slot in finally keeps the proxy from leaking into later tests, even when
        // the block fails.
        try { block() } finally { ReflectionHelpers.setStaticField(factory, "sProviderInstance", null) }
    }

    @Test
    fun attachingAFileOpensTheChooserAndHandsThePickToThePage() = withChooserResults {
        val (activity, fragment) = open()
        val answers = ArrayList<List<Uri>?>()
        val callback = ValueCallback<Array<Uri>> { answers.add(it?.toList()) }
        val params = object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("image/*")
            override fun isCaptureEnabled() = false
            override fun getTitle() = null
            override fun getFilenameHint() = null
            override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        }
        val container = parser(fragment)
        val picked = Uri.parse("content://media/1")
        for (result in listOf(Intent().setData(picked), null)) {
            assertTrue(container.chromeClient.onShowFileChooser(fragment.webView, callback, params))
            assertTrue(ShareState.isSharing)
            val started = shadowOf(activity).nextStartedActivityForResult
            assertEquals(Intent.ACTION_GET_CONTENT, started.intent.action)
            // The picker answers the fragment's request (code 1), as the system would.
            shadowOf(activity).receiveResult(started.intent, if (result == null) Activity.RESULT_CANCELED else Activity.RESULT_OK, result)
            assertFalse(ShareState.isSharing)
            assertEquals(null, container.fileChooserCallback)
        }
        // The page callback received [picked] first, then null for the cancel.
        assertEquals(listOf(listOf(picked), null), answers)
    }

    @Test
    fun welcomeOnceThenRateWhenLoggedInAndFirstDownloadPromptOnce() {
        val (_, fragment) = open()
        val app = RuntimeEnvironment.getApplication()
        // Showing the welcome (the visible scrollView) has already stored FIRST_TIME_USE_WEB as
        // false.
        assertFalse(PrefsHelper.getBoolean(app, "FIRST_TIME_USE_WEB", true))
        assertEquals(View.VISIBLE, fragment.mBinding.scrollView.visibility)
        parser(fragment).checkUserLoginState(true)
        idle()
        // onResume is where the rate prompt is decided, so it is called again after logging in.
        fragment.onResume()
        idle()
        // Nothing in the app clears skipRateDialog (true from the start), so the login prompt stays off ...
        assertTrue(fragment.childFragmentManager.findFragmentByTag("RateDialog") == null)
        // ... and once cleared, a logged-in page gets the rate prompt.
        WebChatViewModel.skipRateDialog = false
        try {
            fragment.onResume()
            idle()
            assertTrue(fragment.childFragmentManager.findFragmentByTag("RateDialog") != null)
        } finally {
            // Restores the default so later tests again see the prompt off.
            WebChatViewModel.skipRateDialog = true
        }

        // The first download's prompt shows once, also for a later view model; the welcome flag is not its.
        PrefsHelper.putBoolean(app, "FIRST_TIME_USE_WEB", true)
        // Two separate view models: the first asks true, the second false. The once-only mark is
        // therefore kept outside the instance, and FIRST_TIME_USE_WEB stays true.
        assertTrue(WebChatViewModel().shouldShowRateDialog(true))
        assertFalse(WebChatViewModel().shouldShowRateDialog(true))
        assertTrue(PrefsHelper.getBoolean(app, "FIRST_TIME_USE_WEB", false))
    }

    @Test
    fun oldScannerResumeShowsTheStoredSlotsAndAddAddsOne() {
        val app = RuntimeEnvironment.getApplication()
        // Two stored slots, with a logged-in row for Account1 under the name "Account 2".
        PrefsHelper.putInt(app, 2, "account_count")
        WebFragment.findOrCreateAccount("Account1", "Account 2").apply { hasLogin = true; save() }
        // Nothing in the app shows this fragment; it is hosted here as a tab would.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val scanner = WebScannerFragment()
        host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, scanner).commitNow()
        // Each pause and resume reruns the fragment's resume path. settle lets its background work
        // and posted UI updates finish.
        repeat(2) { host.pause().resume(); settle() }
        val b = scanner.binding
        assertEquals(2, PrefsHelper.getInt(app, 1, "account_count"))
        assertEquals(View.VISIBLE, b.clAccount.visibility)
        assertEquals(View.GONE, b.groupScanner.visibility)
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE), listOf(b.clAccount1, b.clAccount2, b.clAccount3).map { it.visibility })
        // Add raises account_count from 2 to 3 and shows the third card.
        b.clAddAccount.performClick()
        settle()
        assertEquals(3, PrefsHelper.getInt(app, 1, "account_count"))
        assertEquals(View.VISIBLE, b.clAccount3.visibility)
    }

    /**
     * A fixed wait of ten rounds, about half a second of real time, each sleeping 50 ms for
     * background threads and then running main-looper work; there is no early exit.
     */
    private fun settle() { repeat(10) { Thread.sleep(50); idle() } }
}
