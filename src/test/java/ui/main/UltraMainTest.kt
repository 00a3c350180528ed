/*
 * Robolectric tests of the three-tab main screen: chat tools, status saver and web chat. Each test
 * starts the screen through start(), which records its controller so that @After can pause, stop
 * and destroy it; selectTab and settle drive the tabs and the drawer's slide. Static state shared
 * across tests (the web mode, the mode holder's start value and the faked SDK level) is changed by
 * some tests and put back in @After. The status saver tests fake Android 10 by writing
 * Build.VERSION.SDK_INT, and reach the folder picker or the storage permission request through the
 * "allow" button.
 */
package ui.main

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PermissionGroupInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.os.Environment
import android.os.Looper
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ApplicationProvider
import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.AttActivity
import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.FfActivity
import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.KaomojiActivity
import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.QuotesActivity
import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.UltraMainActivity
import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.VideoGuideActivity
import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.webfilemanager.FileManagerActivity
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.HomeFragment
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.RecentFragment
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.StatusSaverFragment
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.WebFragment
import com.whatscan.web.scanner.dual.app.velrabex.R
import config.AppPaths
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import prefs.PrefsHelper
import ui.assertWithinReach
import ui.files.StatusTree
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class UltraMainTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val looper get() = shadowOf(Looper.getMainLooper())

    // The status tabs watch the messenger's folders, as on a phone that has them.
    @Before
    fun folders() {
        // AppPaths.business is also the folder whose file the storage test expects to see listed.
        File(AppPaths.business).mkdirs()
        File(AppPaths.Save).mkdirs()
        File(Environment.getExternalStorageDirectory(), "WhatsApp/Media").mkdirs()
    }

    @After
    fun resetMode() {
        // Each started screen is closed, so its loads, lists and watchers do not run on into the next test.
        started.forEach { it.pause().stop().destroy() }
        // Idling after the destroys lets any work they posted run now instead of during the next
        // test.
        looper.idle()
        WebFragment.webMode = 1
        UltraMainActivity.modeStateHolder.start = 0
        // SDK_INT is a static field, so a level faked by statusSaverOnAndroid10 would otherwise
        // stay for later tests; it goes back to the value read when this instance was built.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
    }

    /**
     * This is read when JUnit builds the test instance, before any test body changes it.
     */
    private val sdk = Build.VERSION.SDK_INT
    private val started = mutableListOf<ActivityController<UltraMainActivity>>()
    /**
     * These are the two permissions the status saver asks for below Android 11, in the order the
     * request must carry them.
     */
    private val storage = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    /** Starts the main screen as on Android 10 and opens its status saver tab. */
    private fun statusSaverOnAndroid10(): UltraMainActivity {
        // 29 is Android 10's API level; it is written before start() so the screen is built under
        // that level.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 29)
        return start().apply { selectTab(1) }
    }

    /** Started as SplashFinishListener starts it. */
    private fun start(): UltraMainActivity {
        // The controller is kept in started so that @After can tear it down.
        val activity = Robolectric.buildActivity(UltraMainActivity::class.java, Intent(app, UltraMainActivity::class.java)).setup().also { started += it }.get()
        looper.idle()
        return activity
    }

    private fun UltraMainActivity.selectTab(i: Int) {
        // The tab index is also the pager's page index: 0 is chat tools, 1 is the status saver and
        // 2 is web chat.
        binding.tabLayout.getTabAt(i)!!.select()
        looper.idle()
    }

    /** Lets the drawer's slide run: it moves on each drawing pass. */
    private fun UltraMainActivity.settle() {
        // Twenty passes of 50 ms advance the clock by one second in all, and each draws the decor
        // view so the slide steps forward.
        val canvas = Canvas(Bitmap.createBitmap(400, 800, Bitmap.Config.ARGB_8888))
        repeat(20) {
            looper.idleFor(Duration.ofMillis(50))
            window.decorView.draw(canvas)
        }
        looper.idle()
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun opensOnWebTabWithThreeTabsAndHelpOnStatusSaver() {
        val a = start()
        val b = a.binding
        assertEquals(3, b.tabLayout.tabCount)
        assertTrue(a.mPagerAdapter.getItem(0) is HomeFragment)
        assertTrue(a.mPagerAdapter.getItem(1) is StatusSaverFragment)
        assertTrue(a.mPagerAdapter.getItem(2) is WebFragment)
        // The screen opens on the web page at index 2, with swiping turned off and each tab
        // holding a custom view with its own text.
        assertEquals(2, b.viewPager.currentItem)
        assertFalse(b.viewPager.scrollEnabled)
        for (i in 0..2) assertNotNull(b.tabLayout.getTabAt(i)!!.customView!!.findViewById<TextView>(R.id.tab_item_text))
        assertEquals(a.getString(R.string.web_scanner), b.tvTitle.text.toString())

        a.selectTab(1)
        assertEquals(1, b.viewPager.currentItem)
        assertEquals(a.getString(R.string.status_saver), b.tvTitle.text.toString())
        // The helper icon shows on the status saver tab only; tab 0 hides it again below.
        assertEquals(View.VISIBLE, b.ivHelper.visibility)

        b.ivHelper.performClick()
        // The helper opens a plain Dialog rather than a fragment, so it is found through
        // ShadowDialog.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // Idling lets the dialog lay out before the reach of its OK button is checked.
        looper.idle()
        assertWithinReach(dialog.findViewById(R.id.tv_ok))
        dialog.findViewById<View>(R.id.tv_ok).performClick()
        assertFalse(dialog.isShowing)

        a.selectTab(0)
        assertEquals(a.getString(R.string.chat_tools), b.tvTitle.text.toString())
        assertEquals(View.GONE, b.ivHelper.visibility)
    }

    @Test
    fun drawerHidesBannerAndOpensEachLink() {
        // The drawer is open to use in basic web mode (1) only.
        PrefsHelper.putInt(app, 1, "WEB_MODE")
        // Both the stored pref and the static start value are set, so the screen starts in basic
        // mode.
        UltraMainActivity.modeStateHolder.start = 1
        val a = start()
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, a.binding.drawerLayout.getDrawerLockMode(Gravity.START))
        val b = a.binding
        b.drawMenu.performClick()
        // performClick only starts the slide; settle runs it to the end, so isDrawerOpen reports
        // true.
        a.settle()
        assertTrue(b.drawerLayout.isDrawerOpen(Gravity.START))
        // While the drawer is open, the ad view is hidden and the window goes full screen; both
        // are restored once it closes below.
        assertEquals(View.GONE, b.viewAd.visibility)
        assertTrue(a.window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN != 0)

        b.clShare.performClick()
        val share = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        // Share wraps a text intent in a chooser, and the app's package name must appear in the
        // shared text.
        val sent = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.contains(a.packageName))
        b.clFeedback.performClick()
        assertEquals(Intent.ACTION_SENDTO, shadowOf(a).nextStartedActivity.action)
        b.clPrivacyPolicy.performClick()
        assertEquals(Intent.ACTION_VIEW, shadowOf(a).nextStartedActivity.action)
        b.clMoreApp.performClick()
        assertEquals(Intent.ACTION_VIEW, shadowOf(a).nextStartedActivity.action)

        b.drawerLayout.closeDrawer(Gravity.START)
        a.settle()
        assertEquals(View.VISIBLE, b.viewAd.visibility)
        assertTrue(a.window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN == 0)
    }

    /** The calls the web page makes on its host, and back. */
    @Test
    fun webHostCallbacksAndBack() {
        val a = start()
        val b = a.binding
        val host: WebFragment.WebModeHost = a

        a.selectTab(0)
        // Mode 2 makes updateBottomBar jump the pager from tab 0 to the web page, hide the tabs
        // and lock the drawer shut; mode 1 shows the tabs again and unlocks the drawer.
        WebFragment.webMode = 2
        host.updateBottomBar()
        assertEquals(2, b.viewPager.currentItem)
        assertEquals(View.GONE, b.tabLayout.visibility)
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, b.drawerLayout.getDrawerLockMode(Gravity.START))
        WebFragment.webMode = 1
        host.updateBottomBar()
        assertEquals(View.VISIBLE, b.tabLayout.visibility)
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, b.drawerLayout.getDrawerLockMode(Gravity.START))

        // The dialog opens from start value 2; confirming switches to basic, stored as 1 in both
        // the pref and the holder.
        UltraMainActivity.modeStateHolder.start = 2
        a.showWebModeDialog()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm).performClick()
        assertEquals(1, PrefsHelper.getInt(a, 0, "WEB_MODE"))
        assertEquals(1, UltraMainActivity.modeStateHolder.start)
        assertEquals(a.getString(R.string.toast_check_basic), ShadowToast.getTextOfLatestToast())

        // The type passed in goes into the FILE_TYPE extra of a for-result start of
        // FileManagerActivity.
        a.openFileManager(3)
        val files = shadowOf(a).nextStartedActivityForResult.intent
        assertEquals(FileManagerActivity::class.java.name, files.component!!.className)
        assertEquals(3, files.getIntExtra("FILE_TYPE", -1))

        // From the chat-tools tab, a single back press finishes the screen.
        a.selectTab(0)
        a.onBackPressed()
        assertTrue(a.isFinishing)
    }

    /**
     * The folder the user picks from the status saver's "allow" is handed to the status saver, which
     * keeps it and lists its statuses in Recent, newest first, with no further tap.
     */
    @Test
    fun pickedMessengerFolderIsKeptAndListed() {
        StatusTree.serve("old.jpg" to 9, "new.jpg" to 1)
        val a = start()
        a.selectTab(1)
        a.findViewById<View>(R.id.tv_allow).performClick()
        // The allow button starts the picker for a result; receiveResult answers it with the
        // served tree's URI, as a user's pick would.
        val picker = shadowOf(a).nextStartedActivityForResult
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(StatusTree.treeUri))
        val recent = (a.mPagerAdapter.getItem(1) as StatusSaverFragment).childFragmentManager.fragments.filterIsInstance<RecentFragment>().single()
        // runCatching turns any failure while reading the Recent list into an empty list, so the
        // wait below can keep polling it.
        fun names() = runCatching { recent.mAdapter.nonTitleItems.map { it.name } }.getOrDefault(emptyList())
        StatusTree.idleUntil { names().isNotEmpty() }
        assertEquals(StatusTree.treeUri.toString(), PrefsHelper.getString(a, "WA_URI", ""))
        assertEquals(listOf("new.jpg", "old.jpg"), names())
        // Once a folder is kept, the permission banner is hidden.
        assertEquals(View.GONE, a.findViewById<View>(R.id.cl_permission).visibility)
    }

    @Test
    fun statusSaverTabBelowAndroid11OpensOnItsPermissionBanner() {
        val a = statusSaverOnAndroid10()
        // Below Android 11 the status saver opens on its permission banner rather than on a list.
        assertEquals(a.getString(R.string.status_saver), a.binding.titleText.text.toString())
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.cl_permission).visibility)
    }

    /** "Allow" asks through PermissionX: a denial for good shows the settings rationale; a grant shows the statuses. */
    @Test
    fun storageAskedBelowAndroid11DenialGoesToSettingsGrantListsStatuses() {
        File(AppPaths.business, "s.jpg").writeText("s")
        // The platform's storage group, which the library's settings dialog lists.
        shadowOf(app.packageManager).addPermissionGroupInfo(PermissionGroupInfo().apply { name = Manifest.permission_group.STORAGE; labelRes = android.R.string.unknownName })
        val a = statusSaverOnAndroid10()
        val saver = a.mPagerAdapter.getItem(1) as StatusSaverFragment
        // answer taps allow, checks that both storage permissions were requested in order, and
        // feeds back the same result for both of them.
        fun answer(result: Int) {
            a.findViewById<View>(R.id.tv_allow).performClick()
            looper.idle()
            val asked = shadowOf(a).lastRequestedPermission
            assertEquals(storage.toList(), asked.requestedPermissions.toList())
            a.onRequestPermissionsResult(asked.requestCode, storage, intArrayOf(result, result))
            looper.idle()
        }
        // -1 is PackageManager.PERMISSION_DENIED; the screen answers it with the settings
        // rationale dialog and sets permissionDenied.
        answer(-1)
        val settings = ShadowDialog.getLatestDialog()
        assertEquals(a.getString(R.string.storage_permission_is_required),
            settings.findViewById<TextView>(com.permissionx.guolindev.R.id.messageText).text.toString())
        assertTrue(saver.permissionDenied)
        // The rationale is dismissed before the second try.
        settings.findViewById<View>(com.permissionx.guolindev.R.id.negativeBtn).performClick()
        looper.idle()

        // The grant is also made on the shadow application, so permission checks made after the
        // result agree with it.
        shadowOf(app).grantPermissions(*storage)
        // 0 is PackageManager.PERMISSION_GRANTED; the single file written to AppPaths.business
        // becomes the only status listed.
        answer(0)
        val recent = saver.childFragmentManager.fragments.filterIsInstance<RecentFragment>().single()
        StatusTree.idleUntil { runCatching { recent.mAdapter.nonTitleItems.isNotEmpty() }.getOrDefault(false) }
        assertEquals(View.GONE, a.findViewById<View>(R.id.cl_permission).visibility)
        assertEquals(listOf("s.jpg"), recent.mAdapter.nonTitleItems.map { it.name })
    }

    @Test
    fun chatToolsTabStartsEachTool() {
        val a = start()
        a.selectTab(0)
        // Each tool entry is paired with the activity it must start through a plain start.
        val tools = mapOf(
            R.id.cl_fancy_font to FfActivity::class.java, R.id.cl_quotes to QuotesActivity::class.java,
            R.id.cl_kaomoji to KaomojiActivity::class.java, R.id.cl_audio_to_text to AttActivity::class.java,
            R.id.cl_video_guide to VideoGuideActivity::class.java
        )
        for ((id, screen) in tools) {
            a.findViewById<View>(id).performClick()
            assertEquals(screen.name, shadowOf(a).nextStartedActivity.component!!.className)
        }
        // Direct chat is the one entry that is started for a result.
        a.findViewById<View>(R.id.cl_direct_chat).performClick()
        assertNotNull(shadowOf(a).nextStartedActivityForResult)
    }

    /** The pager's pages, the tool entries and the status-bar spacer, as the main screen shows them. */
    @Test
    fun pagerResumesOnlyTheShownTabTakesNoSwipeAndTheEntriesShowTheirAttributes() {
        val a = start()
        val pager = a.binding.viewPager
        // Only the shown page reaches RESUMED and the others stay at STARTED; switching tabs swaps
        // the two states.
        assertEquals(Lifecycle.State.RESUMED, a.mPagerAdapter.getItem(2).lifecycle.currentState)
        assertEquals(Lifecycle.State.STARTED, a.mPagerAdapter.getItem(1).lifecycle.currentState)
        // A down event is neither intercepted nor consumed, so the pager takes no swipe.
        val swipe = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0)
        assertFalse(pager.onInterceptTouchEvent(swipe) || pager.onTouchEvent(swipe))
        a.selectTab(0)
        assertEquals(Lifecycle.State.RESUMED, a.mPagerAdapter.getItem(0).lifecycle.currentState)
        assertEquals(Lifecycle.State.STARTED, a.mPagerAdapter.getItem(2).lifecycle.currentState)

        val mic = a.findViewById<View>(R.id.cl_audio_to_text)
        assertEquals(a.getString(R.string.audio_to_text), mic.findViewById<TextView>(R.id.tv).text.toString())
        // createdFromResId names the resource the drawable was loaded from.
        assertEquals(R.drawable.ic_mic, shadowOf(mic.findViewById<ImageView>(R.id.iv).drawable).createdFromResId)
        assertEquals(View.GONE, mic.findViewById<View>(R.id.tv_ad_label).visibility)
        val quotes = a.findViewById<View>(R.id.cl_quotes).findViewById<ImageView>(R.id.iv)
        assertEquals(R.drawable.more_apps_icon, shadowOf(quotes.drawable).createdFromResId)

        val bar = a.binding.statusBar
        // Measuring with 0, 0 gives unspecified specs, so the spacer sizes itself: the full
        // display width and a positive height.
        bar.measure(0, 0)
        assertEquals(a.resources.displayMetrics.widthPixels, bar.measuredWidth)
        assertTrue(bar.measuredHeight > 0)
    }
}
