/*
 * Robolectric tests of process start: the Application's onCreate, its launch counters, the setup
 * of an account process, and the splash and main screens with their ad fallbacks and referral
 * cards. Each test begins from a fresh onCreate run in newProcess. Most tests advance only the
 * main looper through idle(). The splash hand-off test also sleeps, because its wait is measured
 * in real time.
 */
package start

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.os.Process
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import app.ads.state.AdStateHolder
import app.ads.state.AdThrottle
import app.helper.InterstitialAdHelper
import app.sdk.core.AppOpenLifecycleObserver
import app.sdk.core.SdkManager
import com.velrabex.whatsappweb.scanner.dualapp.WhatsAppWebApplication
import com.velrabex.whatsappweb.scanner.dualapp.ad.InternalReferralAdaptiveView
import com.velrabex.whatsappweb.scanner.dualapp.ad.InternalReferralRectangleView
import com.velrabex.whatsappweb.scanner.dualapp.ad.InternalReferralView
import com.velrabex.whatsappweb.scanner.dualapp.data.db.AccountInfo
import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.SplashActivity
import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.UltraMainActivity
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.WebFragment
import com.whatscan.web.scanner.dual.app.velrabex.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowApplication
import org.robolectric.util.ReflectionHelpers
import prefs.PrefsHelper
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * A getter rather than a field, so each use reads the Application Robolectric created for the
     * running test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as WhatsAppWebApplication

    /**
     * Runs the main-looper tasks that fall due within ms of Robolectric's paused clock; no real
     * time passes.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Statics outlive a test's Application here, unlike in a new process: start from a new process's state. */
    @Before
    fun newProcess() {
        SdkManager.instance.lifecycleRegistered.set(false)
        SdkManager.instance.consentFlowStarted.set(false)
        // Clearing pendingTasks means the assertion on AppOpenLifecycleObserver sees only what
        // this onCreate queued.
        app.pendingTasks.clear()
        app.onCreate()
    }

    @Test
    fun processStartSetsTheInstanceAndTheAdSdk() {
        assertSame(app, WhatsAppWebApplication.getInstance())
        assertTrue(SdkManager.instance.sdkConfig != null)
        // onCreate queues an AppOpenLifecycleObserver among its pending tasks.
        assertTrue(app.pendingTasks.any { it is AppOpenLifecycleObserver })
    }

    @Test
    fun launchCountersCountUpToThreeAndThenTheAdIsReady() {
        // The counter reads 2 because onCreate has run twice: once when Robolectric created the
        // Application and once in newProcess. The third run brings it to 3 and sets adReady.
        assertEquals(2, PrefsHelper.getInt(app, 0, "PREF_LAUNCH_TIME_FOR_2NEXT_AD"))
        assertFalse(AdStateHolder.adReady)
        app.onCreate()
        assertEquals(3, PrefsHelper.getInt(app, 0, "PREF_LAUNCH_TIME_FOR_2NEXT_AD"))
        assertTrue(AdStateHolder.adReady)
        app.onCreate()
        // A fourth run leaves the counter at 3, so it stops at three.
        assertEquals(3, PrefsHelper.getInt(app, 0, "PREF_LAUNCH_TIME_FOR_2NEXT_AD"))
    }

    @Test
    fun accountProcessGetsItsOwnWebViewFolderAndCountsTheBannerInTheSharedFile() {
        // The account process is named the way Android names a manifest's android:process, the
        // package followed by a colon suffix.
        val account = app.packageName + ":account1"
        // The process name and the running-process list both say account1, so onCreate sees the
        // account process whichever of the two it consults.
        ShadowApplication.setProcessName(account)
        shadowOf(app.getSystemService(ActivityManager::class.java))
            .setProcesses(listOf(ActivityManager.RunningAppProcessInfo(account, Process.myPid(), null)))
        // A logged-in flag and a banner count of 1 are the stored state this account process
        // starts from.
        PrefsHelper.putBoolean(app, "EVER_LOGGED_INT", true)
        PrefsHelper.putInt(app, 1, "PREF_SHOW_WEB_BANNER_COUNT")
        val launches = PrefsHelper.getInt(app, 0, "PREF_LAUNCH_TIME_FOR_2NEXT_AD")
        app.onCreate()
        // WebViewFactory is reached by reflection because getDataDirectorySuffix is hidden; it
        // returns the suffix given to WebView.setDataDirectorySuffix, which must equal the process
        // name.
        val webView = Class.forName("android.webkit.WebViewFactory")
        assertEquals(account, ReflectionHelpers.callStaticMethod<String>(webView, "getDataDirectorySuffix"))
        // In the shared file the banner count goes from 1 to 2, while the launch counter stays
        // where it was.
        assertEquals(2, PrefsHelper.getInt(app, 0, "PREF_SHOW_WEB_BANNER_COUNT"))
        assertEquals(launches, PrefsHelper.getInt(app, 0, "PREF_LAUNCH_TIME_FOR_2NEXT_AD"))
    }

    @Test
    fun entryInterstitialWithNoFillLeavesTheMainScreenAtOnce() {
        // The state starts at 0, and building the main screen must move it to 1.
        AdStateHolder.adShowingState = 0
        val main = Robolectric.buildActivity(UltraMainActivity::class.java).setup().get()
        assertEquals(1, AdStateHolder.adShowingState)
        assertTrue(main.lifecycle.currentState.isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED))
        // Building the main screen must not start any other activity.
        assertEquals(null, shadowOf(main).nextStartedActivity)
        // the throttled gate: every request's action goes on at once, the shown-ad turn included
        AdThrottle.requestCount = 0
        var done = 0
        // Each of the two calls counts done only when its callback receives true; 100 ms of looper
        // time must deliver both.
        repeat(2) { InterstitialAdHelper.showAdWithThrottle(main) { if (it == true) done++ } }
        idle(100)
        assertEquals(2, done)
    }

    @Test
    fun splashRunsItsProgressIgnoresBackAndReadsTheLoggedInAccount() {
        // initialized is cleared so the final assertion shows the splash run set it again.
        WhatsAppWebApplication.initialized = false
        val rows = LitePal.where("key = ?", "Account").find(AccountInfo::class.java)
        // Every stored Account row is marked as logged in; if there are none, a new row is saved,
        // so the splash always finds a logged-in account.
        rows.ifEmpty { listOf(AccountInfo().apply { key = "Account" }) }.forEach { it.hasLogin = true; it.save() }
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Back is pressed directly, and the splash must keep running.
        splash.onBackPressed()
        assertFalse(splash.isFinishing)
        // 6000 ms of looper time, the same figure as AdRegistry's default splashTimeout, after
        // which the progress bar must read 100.
        idle(6000)
        assertEquals(100, splash.binding.progressBar.progress)
        assertTrue(WhatsAppWebApplication.initialized)
    }

    @Test
    fun splashHandsOverToTheMainScreenWhenNoAdFills() {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var next = app.nextStartedActivity
        var waited = 0
        // the splash's ad wait is timed by the wall clock, so real time must pass too
        while (next == null && waited < 20000) {
            Thread.sleep(500)
            idle(500)
            waited += 500
            next = app.nextStartedActivity
        }
        assertEquals(UltraMainActivity::class.java.name, next?.component?.className)
    }

    @Test
    fun bottomBannerShowsTheReferralCardWhoseTapOpensTheStorePage() {
        val main = Robolectric.buildActivity(UltraMainActivity::class.java).setup().get()
        WebFragment.webMode = 1
        // webMode is set to 1 before updateBottomBar runs, and 2000 ms of looper time then follow
        // for the banner to fill.
        main.updateBottomBar()
        idle(2000)
        val banner = main.binding.viewAd
        val card = (0 until banner.childCount).map { banner.getChildAt(it) }
            .filterIsInstance<InternalReferralView>().single()
        // Registers an activity in the store package that takes https VIEW intents, so an intent
        // addressed to that package resolves.
        val store = ComponentName("com.android.vending", "Store")
        shadowOf(main.packageManager).apply {
            addActivityIfNotPresent(store)
            addIntentFilterForActivity(store, IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https")
            })
        }
        card.openAppOrStore()
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // The tap must start an intent for the store package that carries a details?id= listing
        // address.
        assertEquals("com.android.vending", opened.`package`)
        assertTrue(opened.dataString!!.contains("details?id="))
    }

    @Test
    fun referralCardsInflateFromALayoutUnderAThemedParent() {
        val main = Robolectric.buildActivity(UltraMainActivity::class.java).setup().get()
        // A parent with a theme attribute hands its children's inflater a ContextThemeWrapper.
        val themed = ContextThemeWrapper(main, R.style.AppTheme)
        // An empty attribute set, as for a view declared in a layout with no attributes.
        val attrs = Robolectric.buildAttributeSet().build()
        // Each card is created through the inflater's createView, and the exception text of any
        // card that fails is collected.
        val failed = listOf(InternalReferralAdaptiveView::class.java, InternalReferralRectangleView::class.java).mapNotNull { card ->
            runCatching { LayoutInflater.from(themed).createView(themed, card.name, null, attrs) }.exceptionOrNull()?.let { "${card.simpleName}: $it" }
        }
        // An empty list means both cards inflated under the themed context.
        assertEquals(emptyList<String>(), failed)
    }
}
