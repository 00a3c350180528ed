/*
 * Drives the web tab under Robolectric by clicking its top-bar buttons and popup-menu entries,
 * then checks what changed: static flags on WebFragment, values in PrefsHelper, view visibility,
 * the WebView shadow's last loaded URL or script, and the activities the shadows record as
 * started. Each test takes an activity and fragment pair from open() and calls idle() after clicks
 * whose effects land later. WebFragment's statics, UltraMainActivity.modeStateHolder and the prefs
 * outlive one screen, so a second open() sees what the first left. menuEntry is the shared way
 * into the popup.
 */
package ui.web

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import app.ui.listener.CheckAdvancedModeTask
import com.velrabex.whatsappweb.scanner.dualapp.ad.InternalReferralView
import com.velrabex.whatsappweb.scanner.dualapp.databinding.DialogSwitchModeBinding
import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.UltraMainActivity
import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.webfilemanager.FileManagerActivity
import com.velrabex.whatsappweb.scanner.dualapp.ui.dialog.SwitchModeDialog
import config.RemoteConfig
import android.view.View
import android.widget.TextView
import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.chat.DirectChatActivity
import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.StatusActivity
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.WebFragment
import com.whatscan.web.scanner.dual.app.velrabex.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import prefs.PrefsHelper

/** The web tab's top bar and its menu popup, clicked as the user would. */
@RunWith(RobolectricTestRunner::class)
class WebMenuTest {

    /**
     * Opens the popup through the ⋯ button, asserts it shows, then looks the entry up in
     * WebFragment.createMenuView(); the later isShowing checks show that clicks on the returned
     * view act on the open popup.
     */
    private fun menuEntry(fragment: WebFragment, id: Int): TextView {
        fragment.mBinding.ivMore.performClick()
        // popupWindow exists only once ivMore has been clicked; the !! throws if that click built
        // none.
        assertTrue(fragment.popupWindow!!.isShowing)
        return WebFragment.createMenuView().findViewById(id)
    }

    @Test
    fun darkModeAndFullScreenFromTheMenu() {
        val (_, fragment) = open()
        menuEntry(fragment, R.id.cb_dark_mode).performClick()
        idle()
        assertFalse(fragment.popupWindow!!.isShowing)
        assertTrue(WebFragment.isDarkMode)
        // Dark mode shows only in the script handed to evaluateJavascript, so the check looks for
        // the "if(1 == 1)" fragment in the last script run.
        assertTrue(shadowOf(fragment.webView).lastEvaluatedJavascript.contains("if(1 == 1)"))
        // A second click turns dark mode off again, so the entry toggles rather than sets.
        menuEntry(fragment, R.id.cb_dark_mode).performClick()
        idle()
        assertFalse(WebFragment.isDarkMode)

        // The menu's entry takes the top bar away at once; the exit bar brings it back with its ⋯ icon.
        val b = fragment.mBinding
        // Maps each view to whether it is VISIBLE; GONE and INVISIBLE both read false.
        fun shown(vararg views: View) = views.map { it.visibility == View.VISIBLE }
        menuEntry(fragment, R.id.cb_full_screen).performClick()
        // The full-screen choice is kept under WebFragment.PREF_KEY; the default false makes a
        // missing key fail.
        assertTrue(PrefsHelper.getBoolean(fragment.context, WebFragment.PREF_KEY, false))
        assertEquals(listOf(false, false, true, true), shown(b.toolbarLayout, b.normalLayout, b.fullscreenBar, b.fullscreenImage))
        // Clicking the exit bar flips the list from false, false, true, true to true, true, false,
        // false.
        b.fullscreenBar.performClick()
        assertEquals(listOf(true, true, false, false), shown(b.toolbarLayout, b.normalLayout, b.fullscreenBar, b.fullscreenImage))
        // The top bar's own button: the flag is kept, so the web tab opens again in full screen.
        b.ivFullscreen.performClick()
        // A fresh fragment reads the kept flag, so its toolbar starts GONE.
        val (_, again) = open()
        assertEquals(View.GONE, again.mBinding.toolbarLayout.visibility)
        // It toggles it back, the flag kept.
        fragment.mBinding.ivFullscreen.performClick()
        assertFalse(PrefsHelper.getBoolean(fragment.context, WebFragment.PREF_KEY, false))
        assertEquals(View.VISIBLE, fragment.mBinding.toolbarLayout.visibility)
    }

    @Test
    fun logoutAsksThenLogsOutOnlyWhenLoggedIn() {
        val (_, fragment) = open()
        val before = ShadowDialog.getLatestDialog()
        menuEntry(fragment, R.id.cb_logout).performClick()
        // Compared by identity: while logged out the entry opens no dialog, so the latest dialog
        // is still the same object.
        assertTrue(ShadowDialog.getLatestDialog() === before)

        // A finished load of HOME_URL and then a logged-in state make the fragment count the user
        // as logged in.
        parser(fragment).webViewClient.onPageFinished(fragment.webView, WebFragment.HOME_URL)
        parser(fragment).checkUserLoginState(true)
        idle()
        menuEntry(fragment, R.id.cb_logout).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.tv_ok).performClick()
        idle()
        assertFalse(fragment.isLoggedIn)
        assertEquals(View.VISIBLE, fragment.mBinding.contentLayout.visibility)
        // Confirming logout reloads HOME_URL in the WebView.
        assertEquals(WebFragment.HOME_URL, shadowOf(fragment.webView).lastLoadedUrl)
    }

    @Test
    fun statusSaverAndDirectChatOpenTheirScreens() {
        val (activity, fragment) = open()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Empties the application's started-activity queue so the reads below see only what these
        // clicks start.
        app.clearNextStartedActivities()
        fragment.mBinding.ivStatusSaver.performClick()
        idle()
        assertEquals(StatusActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        fragment.mBinding.ivDirectChat.performClick()
        idle()
        assertEquals(DirectChatActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun switchModeFromTheMenuReloadsThePageAndThePickerShowsTheChosenMode() {
        val (_, fragment) = open()
        fun picker(): DialogSwitchModeBinding {
            menuEntry(fragment, R.id.cb_switch_mode).performClick()
            idle()
            // Finds the dialog by its tag in the child fragment manager; the cast throws if it is
            // not there.
            return (fragment.childFragmentManager.findFragmentByTag("SwitchModeDialog") as SwitchModeDialog).binding
        }
        picker().clAdvanced.performClick()
        idle()
        // Choosing Advanced stores 0 under WEB_MODE while webMode reads 2; the default of 1 makes
        // a missing value fail.
        assertEquals(0, PrefsHelper.getInt(fragment.context, 1, "WEB_MODE"))
        assertTrue(WebFragment.isAdvancedMode)
        assertEquals(2, WebFragment.webMode)
        assertEquals(View.VISIBLE, fragment.mBinding.contentLayout.visibility)
        // The picker marks the mode last chosen (WebModeState.current).
        val again = picker()
        assertTrue(again.chooseAdvancedMode.isSelected)
        again.clBasic.performClick()
        idle()
        // Choosing Basic stores 1 and sets webMode to 1; the default of 0 makes a missing value
        // fail.
        assertEquals(1, PrefsHelper.getInt(fragment.context, 0, "WEB_MODE"))
        assertEquals(1, WebFragment.webMode)
        assertTrue(picker().chooseBasicMode.isSelected)
    }

    @Test
    fun thePickerComesBackWhenTheScreenIsRecreatedAndStillSwitchesTheWebChat() {
        val app = RuntimeEnvironment.getApplication()
        // Built through the activity controller, so the screen can be recreated.
        val screen = Robolectric.buildActivity(UltraMainActivity::class.java, Intent(app, UltraMainActivity::class.java)).setup()
        idle()
        // single() fails if the screen holds none or more than one WebFragment, before or after
        // recreation.
        fun web() = screen.get().supportFragmentManager.fragments.filterIsInstance<WebFragment>().single()
        menuEntry(web(), R.id.cb_switch_mode).performClick()
        idle()
        // Set to 0 before recreating, so the later 1 can only come from the restored picker's
        // Basic choice.
        UltraMainActivity.modeStateHolder.current = 0
        screen.recreate()
        idle()
        (web().childFragmentManager.findFragmentByTag("SwitchModeDialog") as SwitchModeDialog).binding.clBasic.performClick()
        idle()
        assertEquals(1, UltraMainActivity.modeStateHolder.current)
    }

    @Test
    fun aNewerAdvancedScriptIsSuggestedInBasicModeAtMostTwice() {
        val app = RuntimeEnvironment.getApplication()
        // Starts in Basic: WEB_MODE 1 and start 1, with a stored script code of 1.
        PrefsHelper.putInt(app, 1, "WEB_MODE")
        UltraMainActivity.modeStateHolder.start = 1
        PrefsHelper.edit(app).putString("JS_VERSION_INFO", """{"jsVersion":"1","code":1}""").commit()
        // The remote config stand-in holds nothing: no switch is suggested.
        val (_, plain) = open()
        assertEquals(null, plain.modeDialog)
        // advanced_upgrade carries code 2, above the stored 1, so the next open shows modeDialog.
        RemoteConfig.getInstance().put("advanced_upgrade", """{"jsVersion":"2","code":2}""")
        try {
            val (_, fragment) = open()
            val dialog = fragment.modeDialog!!
            assertTrue(dialog.isShowing)
            // With RequestSwitchToAdvanced at 2, running CheckAdvancedModeTask again keeps the
            // same dialog instead of building another.
            PrefsHelper.putInt(app, 2, "RequestSwitchToAdvanced")
            CheckAdvancedModeTask(fragment).run()
            idle()
            assertTrue(fragment.modeDialog === dialog)
            dialog.findViewById<View>(R.id.confirm).performClick()
            idle()
            assertEquals(0, PrefsHelper.getInt(app, 1, "WEB_MODE"))
            assertEquals(0, UltraMainActivity.modeStateHolder.current)
            assertEquals(2, WebFragment.webMode)
        } finally {
            // Runs whether or not an assertion fails, because RemoteConfig.getInstance() is shared
            // by every test.
            RemoteConfig.getInstance().put("advanced_upgrade", "")
        }
    }

    @Test
    fun rotateKeyboardLockAndSearch() {
        val (activity, fragment) = open()
        val b = fragment.mBinding
        b.ivRotate.performClick()
        // The rotate button asks the activity for landscape.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.requestedOrientation)
        // The box starts ticked (keyboard on); unticking locks the page's keyboard.
        b.checkBox.performClick()
        // webContainer must exist by now; the !! throws otherwise.
        val container = fragment.webContainer!!
        assertFalse(container.isCanUseSoftKeyboard())
        assertFalse(container.mWebView.isFocusable)
        b.checkBox.performClick()
        assertTrue(container.isCanUseSoftKeyboard())
        // Search closes the menu and hands the page the keyboard.
        b.checkBox.performClick()
        // Opens the popup so that search can be seen clearing it; popupWindow becomes null, not
        // just hidden.
        menuEntry(fragment, R.id.cb_dark_mode)
        b.ivSearch.performClick()
        assertEquals(null, fragment.popupWindow)
        assertTrue(container.mWebView.isFocusable)
    }

    @Test
    fun guideExitOverlayAndDocuments() {
        val (activity, fragment) = open()
        val b = fragment.mBinding
        // The guide shows the scroll view in place of the web container.
        b.ivGuide.performClick()
        assertEquals(View.VISIBLE, b.scrollView.visibility)
        assertEquals(View.GONE, fragment.webContainer!!.visibility)
        // The menu's guide entry must be visible while the guide is open, and clicking it restores
        // the web container.
        menuEntry(fragment, R.id.cb_use_guide).apply { assertEquals(View.VISIBLE, visibility) }.performClick()
        assertEquals(View.GONE, b.scrollView.visibility)
        assertEquals(View.VISIBLE, fragment.webContainer!!.visibility)

        // After a loading state of true, the exit button closes the popup and hides the content
        // layout.
        parser(fragment).waLoadingState(true)
        idle()
        menuEntry(fragment, R.id.cb_dark_mode)
        b.ivExit.performClick()
        assertEquals(null, fragment.popupWindow)
        assertEquals(View.GONE, b.contentLayout.visibility)

        b.ivDocuments.performClick()
        // Documents opens through startActivityForResult; FILE_TYPE must be 4, and the default of
        // 0 makes a missing extra fail.
        val files = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(FileManagerActivity::class.java.name, files.component!!.className)
        assertEquals(4, files.getIntExtra("FILE_TYPE", 0))
    }

    @Test
    fun currentPageOpensElsewhereAndReferralsOpenTheStore() {
        val (activity, fragment) = open()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        app.clearNextStartedActivities()
        fragment.mBinding.ivOpenLink.performClick()
        // The open-link button starts a view of HOME_URL directly.
        assertEquals(WebFragment.HOME_URL, app.nextStartedActivity.dataString)
        fragment.mBinding.ivOpenSecondary.performClick()
        val chooser = app.nextStartedActivity
        // The secondary button wraps the same URL in a chooser, read back from EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(WebFragment.HOME_URL, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.dataString)

        // Registers an activity that takes https VIEW intents, so the referral links resolve to
        // the store package.
        val store = ComponentName("com.android.vending", "Store")
        shadowOf(activity.packageManager).apply {
            addActivityIfNotPresent(store)
            addIntentFilterForActivity(store, IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https")
            })
        }
        val recovery = InternalReferralView.RECOVERY_SUIT.packageName
        // Each referral button's link must name the recovery package as "id=<package>&" and end
        // with its own campaign, for example "05web_home".
        for ((view, campaign) in listOf(fragment.mBinding.ivReferral to "05web_topbar", fragment.mBinding.ivReferralHome to "05web_home")) {
            view.performClick()
            val opened = shadowOf(activity).nextStartedActivity
            assertEquals("com.android.vending", opened.`package`)
            assertTrue(opened.dataString!!.contains("id=$recovery&") && opened.dataString!!.endsWith(campaign))
        }
    }
}
