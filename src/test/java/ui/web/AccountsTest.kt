package ui.web

import analytics.AnalyticsLogger
import android.app.ActivityManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.os.Message
import android.os.Messenger
import android.os.Process
import android.view.View
import android.widget.EditText
import app.helper.InterstitialAdHelper
import com.velrabex.whatsappweb.scanner.dualapp.ad.AdExtraInfo
import com.velrabex.whatsappweb.scanner.dualapp.bean.UserInfo
import com.velrabex.whatsappweb.scanner.dualapp.data.db.AccountInfo
import com.velrabex.whatsappweb.scanner.dualapp.multiaccout.MainProcessService
import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.MultiAccountActivity2
import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.webfilemanager.MultiAccountFileManagerActivity2
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.WebFragment
import com.whatscan.web.scanner.dual.app.velrabex.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import prefs.PrefsHelper

/** Account cards on the web tab, and the account screens they open. */
@RunWith(RobolectricTestRunner::class)
class AccountsTest {

    private val keys = listOf("Account", "Account1", "Account2", "Account3", "Account4", "Account5")

    private fun row(key: String) = LitePal.where("key = ?", key).find(AccountInfo::class.java).single()

    private fun events() = ShadowLog.getLogsForTag("AnalyticsLogger").map { it.msg }

    /** Waits for work the screens hand to the IO threads. */
    private fun settle(done: () -> Boolean = { false }) {
        for (i in 0 until 60) { Thread.sleep(50); idle(); if (done()) return }
    }

    @Test
    fun cardsFollowTheAccountCountAndRenameIsStored() {
        PrefsHelper.putInt(RuntimeEnvironment.getApplication(), 3, "account_count")
        keys.forEach { k -> LitePal.where("key = ?", k).find(AccountInfo::class.java).forEach { LitePal.delete(AccountInfo::class.java, it.id) } }
        val (_, fragment) = open()
        val b = fragment.mBinding
        settle { b.clAccount3.visibility == View.VISIBLE }
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE),
            listOf(b.clAccount1, b.clAccount2, b.clAccount3, b.clAccount4).map { it.visibility })
        assertEquals(View.VISIBLE, b.clAddAccount.visibility)
        // Each account's row is made when its card is shown.
        keys.forEach { row(it) }

        b.tvAccount1.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.et_name).setText("Work")
        dialog.findViewById<View>(R.id.tv_ok).performClick()
        settle()
        assertEquals("Work", row("Account1").accountName)
        assertEquals("Work", b.tvAccount1.text.toString())

        PrefsHelper.putInt(fragment.context, 6, "account_count")
        fragment.onResume()
        settle()
        assertEquals(View.GONE, b.clAddAccount.visibility)
        assertEquals(View.VISIBLE, b.clAccount6.visibility)
    }

    @Test
    fun aCardOpensItsAccountScreenHostingTheWebChat() {
        val app = RuntimeEnvironment.getApplication()
        val (activity, fragment) = open()
        settle()
        row("Account2").apply { accountName = "Kitchen"; avatarPath = "/a/k.jpg"; hasLogin = false }.save()
        InterstitialAdHelper.defaultAdInfo.lastShowAdInTimeMs = 1234L
        fragment.mBinding.clAccount3.performClick()
        settle()
        assertEquals(listOf(false, false, true), listOf(fragment.mBinding.clAccount1, fragment.mBinding.clAccount2, fragment.mBinding.clAccount3).map { it.isSelected })
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(MultiAccountActivity2::class.java.name, intent.component!!.className)
        assertEquals(UserInfo("Account2", "Kitchen", "/a/k.jpg", false), intent.getParcelableExtra<UserInfo>("USERINFO"))
        assertEquals(AdExtraInfo(1234L, true), intent.getParcelableExtra<AdExtraInfo>("AD_EXTRA_INFO"))

        // The account screen runs in process ":account2" and binds the main process' service, as Android would hand it over.
        InterstitialAdHelper.defaultAdInfo.lastShowAdInTimeMs = 0L
        shadowOf(app.getSystemService(ActivityManager::class.java)).setProcesses(listOf(
            ActivityManager.RunningAppProcessInfo(app.packageName + ":account2", Process.myPid(), null)))
        AnalyticsLogger.enabled = true
        val service = Robolectric.buildService(MainProcessService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(activity, MainProcessService::class.java), service.onBind(null))
        val screen = Robolectric.buildActivity(MultiAccountActivity2::class.java, intent).setup().get()
        settle()
        assertEquals(1234L, InterstitialAdHelper.defaultAdInfo.lastShowAdInTimeMs)
        val web = screen.supportFragmentManager.findFragmentByTag("WebF") as WebFragment
        assertEquals(R.id.fl_container, (web.requireView().parent as View).id)
        // The account screen has no add card: new accounts are added from the main one.
        assertEquals(View.GONE, web.mBinding.clAddAccount.visibility)
        // Its status bar: content under a transparent bar with dark icons; the bar view follows full screen and dark mode.
        assertEquals(Color.TRANSPARENT, screen.window.statusBarColor)
        assertTrue(screen.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR != 0)
        web.mBinding.ivFullscreen.performClick()
        assertEquals(View.GONE, screen.mBinding.statusBar.visibility)
        web.mBinding.ivFullscreen.performClick()
        assertEquals(View.VISIBLE, screen.mBinding.statusBar.visibility)
        web.mBinding.ivMore.performClick()
        WebFragment.createMenuView().findViewById<View>(R.id.cb_dark_mode).performClick()
        idle()
        assertTrue(screen.mBinding.statusBar.isSelected)
        // Its saved files open in the account's own file manager, whose result reaches the web chat.
        web.mBinding.ivSavedFiles.performClick()
        val files = shadowOf(screen).nextStartedActivity
        assertEquals(MultiAccountFileManagerActivity2::class.java.name, files.component!!.className)
        shadowOf(screen).receiveResult(files, 1, null)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR, screen.requestedOrientation)
        // The page has loaded (the login code shows): the main process hears it from process 2.
        parser(web).waLoadingState(true)
        parser(web).waLoadingState(false)
        settle()
        assertTrue(events().contains("multi_account_2=success_code"))
        // Logged in on the account's page: its row is marked logged in ...
        parser(web).checkUserLoginState(true)
        settle()
        assertTrue(row("Account2").hasLogin)
        // ... and the main process counts it: the main tab now shows its card.
        assertEquals(3, PrefsHelper.getInt(screen, 1, "account_count"))

        // Back goes to the web chat's back: first the page's history, then the screen closes.
        assertEquals(View.GONE, web.mBinding.scrollView.visibility)
        shadowOf(web.webView).setCanGoBack(true)
        screen.onBackPressed()
        assertEquals(1, shadowOf(web.webView).goBackInvocations)
        assertFalse(screen.isFinishing)
        shadowOf(web.webView).setCanGoBack(false)
        screen.onBackPressed()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun anAccountScreenLeftBeforeItsSetupShowsTheWebChatWhenBack() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MultiAccountActivity2::class.java)
            .putExtra("USERINFO", UserInfo("Account2", "n", "", false))
        // Left, its state saved, before the setup on the IO thread hands the web chat over.
        val screen = Robolectric.buildActivity(MultiAccountActivity2::class.java, intent).create().start().resume()
            .pause().stop().saveInstanceState(Bundle())
        settle()
        screen.restart().start().resume()
        settle()
        assertTrue(screen.get().supportFragmentManager.findFragmentByTag("WebF") is WebFragment)
    }

    @Test
    fun mainProcessServiceCountsLoggedInAccountsAndLogsAccountSteps() {
        val app = RuntimeEnvironment.getApplication()
        AnalyticsLogger.enabled = true
        val service = Robolectric.buildService(MainProcessService::class.java).create().get()
        val messenger = Messenger(service.onBind(Intent(app, MainProcessService::class.java)))
        fun send(what: Int, data: Bundle) = messenger.send(Message.obtain(null, what).also { it.data = data })
        fun user(key: String, loggedIn: Boolean) = Bundle().apply { putParcelable("USERINFO", UserInfo(key, "n", "", loggedIn)) }
        PrefsHelper.putInt(app, 1, "account_count")
        // Not logged in, or no account key: the count stays.
        send(8, user("Account4", false))
        send(8, user("Account", true))
        settle()
        assertEquals(1, PrefsHelper.getInt(app, 0, "account_count"))
        send(8, user("Account4", true))
        settle { PrefsHelper.getInt(app, 0, "account_count") == 5 }
        assertEquals(5, PrefsHelper.getInt(app, 0, "account_count"))

        listOf(1, 2, 3).forEach { send(it, Bundle().apply { putInt("process", 6) }) }
        send(1, Bundle())
        send(2, Bundle().apply { putInt("process", 7) })
        idle()
        assertEquals(listOf("multi_account_6=enter", "multi_account_6=success_code", "multi_account_6=success_login"), events())
    }
}
