package ui.web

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
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import prefs.PrefsHelper

/** The web tab's top bar and its menu popup, clicked as the user would. */
@RunWith(RobolectricTestRunner::class)
class WebMenuTest {

    private fun menuEntry(fragment: WebFragment, id: Int): TextView {
        fragment.mBinding.ivMore.performClick()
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
        assertTrue(shadowOf(fragment.webView).lastEvaluatedJavascript.contains("if(1 == 1)"))
        menuEntry(fragment, R.id.cb_dark_mode).performClick()
        idle()
        assertFalse(WebFragment.isDarkMode)

        menuEntry(fragment, R.id.cb_full_screen).performClick()
        assertTrue(PrefsHelper.getBoolean(fragment.context, WebFragment.PREF_KEY, false))
        assertEquals(View.VISIBLE, fragment.mBinding.fullscreenImage.visibility)
        // The top bar's button toggles it back, the flag kept.
        fragment.mBinding.ivFullscreen.performClick()
        assertFalse(PrefsHelper.getBoolean(fragment.context, WebFragment.PREF_KEY, false))
        assertEquals(View.VISIBLE, fragment.mBinding.toolbarLayout.visibility)
    }

    @Test
    fun logoutAsksThenLogsOutOnlyWhenLoggedIn() {
        val (_, fragment) = open()
        val before = ShadowDialog.getLatestDialog()
        menuEntry(fragment, R.id.cb_logout).performClick()
        assertTrue(ShadowDialog.getLatestDialog() === before)

        parser(fragment).checkUserLoginState(true)
        idle()
        menuEntry(fragment, R.id.cb_logout).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.tv_ok).performClick()
        idle()
        assertFalse(fragment.isLoggedIn)
        assertEquals(View.VISIBLE, fragment.mBinding.contentLayout.visibility)
    }

    @Test
    fun statusSaverAndDirectChatOpenTheirScreens() {
        val (activity, fragment) = open()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        app.clearNextStartedActivities()
        fragment.mBinding.ivStatusSaver.performClick()
        idle()
        assertEquals(StatusActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        fragment.mBinding.ivDirectChat.performClick()
        idle()
        assertEquals(DirectChatActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun switchingModeStoresItAndReloadsThePage() {
        val (_, fragment) = open()
        app.ui.listener.FragmentSwitchModeListener(fragment).onAdvancedModeSelected()
        idle()
        assertEquals(0, PrefsHelper.getInt(fragment.context, 1, "WEB_MODE"))
        assertTrue(WebFragment.isAdvancedMode)
        assertEquals(2, WebFragment.webMode)
        assertEquals(View.VISIBLE, fragment.mBinding.contentLayout.visibility)
        app.ui.listener.FragmentSwitchModeListener(fragment).onBasicModeSelected()
        idle()
        assertEquals(1, PrefsHelper.getInt(fragment.context, 0, "WEB_MODE"))
        assertEquals(1, WebFragment.webMode)
    }
}
