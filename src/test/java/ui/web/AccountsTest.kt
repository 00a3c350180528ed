package ui.web

import android.content.ComponentName
import android.view.View
import com.velrabex.whatsappweb.scanner.dualapp.multiaccout.MainProcessService
import android.widget.EditText
import com.velrabex.whatsappweb.scanner.dualapp.bean.UserInfo
import com.velrabex.whatsappweb.scanner.dualapp.data.db.AccountInfo
import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.MultiAccountActivity1
import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.webfilemanager.MultiAccountFileManagerActivity1
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.WebFragment
import com.whatscan.web.scanner.dual.app.velrabex.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import prefs.PrefsHelper

/** Account cards on the web tab, and the account screens they open. */
@RunWith(RobolectricTestRunner::class)
class AccountsTest {

    private fun row(key: String) = LitePal.where("key = ?", key).find(AccountInfo::class.java).single()

    /** Waits for work the screens hand to the IO threads. */
    private fun settle(done: () -> Boolean = { false }) {
        for (i in 0 until 60) { Thread.sleep(50); idle(); if (done()) return }
    }

    @Test
    fun cardsFollowTheAccountCountAndRenameIsStored() {
        PrefsHelper.putInt(RuntimeEnvironment.getApplication(), 3, "account_count")
        val (_, fragment) = open()
        val b = fragment.mBinding
        settle { b.clAccount3.visibility == View.VISIBLE }
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE),
            listOf(b.clAccount1, b.clAccount2, b.clAccount3, b.clAccount4).map { it.visibility })
        assertEquals(View.VISIBLE, b.clAddAccount.visibility)
        listOf("Account", "Account1", "Account2", "Account3", "Account4", "Account5").forEach { row(it) }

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
        val (activity, fragment) = open()
        settle()
        fragment.mBinding.clAccount2.performClick()
        settle()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(MultiAccountActivity1::class.java.name, intent.component!!.className)
        val info = intent.getParcelableExtra<UserInfo>("USERINFO")!!
        assertEquals("Account1", info.key)
        assertNotNull(intent.getParcelableExtra("AD_EXTRA_INFO"))

        // The account screen binds the main process' service, as Android would hand it over.
        val service = Robolectric.buildService(MainProcessService::class.java).create().get()
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
            ComponentName(activity, MainProcessService::class.java), service.onBind(null))
        val screen = Robolectric.buildActivity(MultiAccountActivity1::class.java, intent).setup().get()
        settle()
        val web = screen.supportFragmentManager.findFragmentByTag("WebF") as WebFragment
        assertEquals(R.id.fl_container, (web.requireView().parent as View).id)
        // The account screen has no add card: new accounts are added from the main one.
        assertEquals(View.GONE, web.mBinding.clAddAccount.visibility)
        // Its saved files open in the account's own file manager.
        web.mBinding.ivSavedFiles.performClick()
        assertEquals(MultiAccountFileManagerActivity1::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        // Logged in on the account's page: its row is marked logged in.
        parser(web).checkUserLoginState(true)
        settle()
        assertTrue(row("Account1").hasLogin)
        // ... and the main process counts it: the main tab now shows its card.
        assertEquals(2, PrefsHelper.getInt(screen, 1, "account_count"))
    }
}
