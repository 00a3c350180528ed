/*
 * Drives the multiple-accounts tab of the old main screen under Robolectric and checks it against
 * the LitePal account rows. Rows are written straight into the database with store, and the screen
 * is started by its class with oldMain. Each step is followed by settle, so posted work on the
 * main looper has run before labels, avatars, dialogs or started intents are read. The second test
 * writes rows, reopens the database with restart, and reads the rows back through the web page's
 * loader and the tab's first slot.
 */
package ui.accounts

import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.velrabex.whatsappweb.scanner.dualapp.bean.UserInfo
import com.velrabex.whatsappweb.scanner.dualapp.data.db.AccountInfo
import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.MainActivity
import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.MultiAccountActivity1
import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.MultiAccountActivity2
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.MultiAccountFragment
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.WebFragment
import com.velrabex.whatsappweb.scanner.dualapp.ui.view.AccountView
import com.whatscan.web.scanner.dual.app.velrabex.R
import config.AppPaths
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.litepal.LitePalDB
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import prefs.PrefsHelper
import java.io.File
import java.time.Duration

/** The old main screen's multiple-accounts tab, and the account rows behind every account screen. */
@RunWith(RobolectricTestRunner::class)
class MultiAccountTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Thirty rounds of a 50 ms real sleep and 200 ms of looper time come to about 1.5 s of wall
     * time and 6 s of main-looper time. That leaves room for work finishing on other threads to
     * post back and run.
     */
    private fun settle() {
        repeat(30) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)) }
    }

    /**
     * Returns the row for one key, or null when there is none. Only the first match is used, so
     * one row per key is expected.
     */
    private fun row(key: String) = LitePal.where("key = ?", key).find(AccountInfo::class.java).firstOrNull()

    /**
     * Updates the row of that key in place when one exists and creates a new one only otherwise,
     * so storing a key twice still leaves one row. It returns whether the save succeeded.
     */
    private fun store(key: String, name: String, avatar: String, login: Boolean) =
        (row(key) ?: AccountInfo().also { it.key = key }).apply { accountName = name; avatarPath = avatar; hasLogin = login }.save()

    /** A new process: this LitePal closes, and a new one opens the app's database file. */
    private fun restart() {
        // Both calls are needed, in this order: the first leaves the default database for another
        // name, and the second returns to it at version 1.
        LitePal.use(LitePalDB("other", 1))
        LitePal.use(LitePalDB(LitePal.DEFAULT_DB_NAME, 1))
    }

    /** The old main screen: nothing in the app starts it, so the test starts it by its class. */
    private fun oldMain(): MainActivity {
        // Both folders are made before the screen starts, so it finds them already present.
        File(AppPaths.Save).mkdirs()
        File(Environment.getExternalStorageDirectory(), "WhatsApp/Media").mkdirs()
        val a = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        // Tab index 1 is the multiple-accounts tab, which the tests read as fragments[1]. settle
        // lets it load its rows.
        a.mBinding.tabLayout.getTabAt(1)!!.select()
        settle()
        return a
    }

    private fun label(slot: AccountView) = slot.findViewById<TextView>(R.id.et_name).text.toString()

    /**
     * Gives the resource id the slot's avatar drawable was created from, so icons are compared by
     * id rather than by pixels.
     */
    private fun avatar(slot: AccountView) = shadowOf(slot.findViewById<ImageView>(R.id.iv_avatar).drawable).createdFromResId

    @Test
    fun slotsShowTheirRowsRenameOnTheLabelOpenTheirScreenAndAddTheNextOne() {
        // Account1 is logged in with an empty name and no picture; Account2 has a name and is not
        // logged in.
        store("Account1", "", "", true)
        store("Account2", "Office", "", false)
        val tab = oldMain().fragments[1] as MultiAccountFragment
        val b = tab.binding
        // An empty stored name shows the slot's default string, while a stored name shows as it
        // is.
        assertEquals(listOf(app.getString(R.string.account1), "Office"), listOf(label(b.accountOne), label(b.accountTwo)))
        // Logged in without a picture: the default photo; not logged in: the add icon.
        assertEquals(listOf(R.drawable.default_account_photo, R.drawable.ic_account_add), listOf(avatar(b.accountOne), avatar(b.accountTwo)))

        // Tapping the label opens the rename dialog. Its tv_delete button confirms here, since
        // both the label and the stored row take the new name.
        b.accountTwo.findViewById<TextView>(R.id.et_name).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.et_name).setText("Desk")
        dialog.findViewById<TextView>(R.id.tv_delete).performClick()
        settle()
        assertEquals("Desk", label(b.accountTwo))
        assertEquals("Desk", row("Account2")!!.accountName)

        // The first slot opens its own screen and passes its row as a UserInfo extra. In that
        // extra the empty name is replaced by the default string.
        b.accountOne.performClick()
        settle()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(MultiAccountActivity1::class.java.name, intent.component!!.className)
        assertEquals(UserInfo("Account1", app.getString(R.string.account1), "", true), intent.getParcelableExtra<UserInfo>("USERINFO"))

        // Adding opens the first slot not logged in, while fewer than six accounts are there.
        PrefsHelper.putInt(app, 2, "account_count")
        // With account_count at 2, adding starts the screen of Account2, the first slot whose row
        // is not logged in; at 6 nothing starts. nextStartedActivity takes the intent off the
        // queue, so null means no new start.
        b.addAccount.performClick()
        settle()
        assertEquals(MultiAccountActivity2::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        PrefsHelper.putInt(app, 6, "account_count")
        b.addAccount.performClick()
        settle()
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun eachKeyKeepsItsNameAvatarAndLoginAcrossARestart() {
        // Six keys are used. The even indexes (Account, Account2, Account4) are logged in, and
        // each key has its own name and avatar path.
        val keys = listOf("Account", "Account1", "Account2", "Account3", "Account4", "Account5")
        // (LitePal's open database may still be an earlier test app's file: start on this app's own.)
        restart()
        keys.forEachIndexed { i, k -> store(k, "Name$i", "/avatars/$k.jpg", i % 2 == 0) }
        restart()
        val main = oldMain()
        val web = main.fragments[0] as WebFragment
        // loadAccountInfo suspends, so runBlocking waits for each row to come back from the
        // reopened database.
        keys.forEachIndexed { i, k ->
            assertEquals(UserInfo(k, "Name$i", "/avatars/$k.jpg", i % 2 == 0), runBlocking { web.loadAccountInfo(k) })
        }
        val tab = main.fragments[1] as MultiAccountFragment
        // The first slot belongs to Account1, which is index 1, hence Name1.
        assertEquals("Name1", label(tab.binding.accountOne))
    }
}
