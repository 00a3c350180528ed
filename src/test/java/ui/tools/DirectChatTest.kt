/*
 * Robolectric tests of the direct-chat screen and its country picker. Each chat test reaches the
 * screen as the chat-tools tab does: it clicks the entry on a HomeFragment placed in a bare host
 * activity, then starts the for-result intent that click produced. start() builds whatever
 * activity an intent names, then alternates real sleeps with looper idles, because the country
 * list is read on a background dispatcher. The picker reports its choice through CountryCache and
 * result code 11, and the chat screen's code and hint change once that result is delivered.
 */
package ui.tools

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.helper.CountryCache
import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.chat.DirectChatActivity
import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.country.CountryActivity
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.HomeFragment
import com.whatscan.web.scanner.dual.app.velrabex.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import ui.assertWithinReach
import java.time.Duration

/** Direct chat (opened from the chat-tools tab) and the country picker. */
@RunWith(RobolectricTestRunner::class)
class DirectChatTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Each call runs whatever falls due in the next 500 ms on the paused main looper.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    private fun <T : Activity> start(intent: Intent): T {
        @Suppress("UNCHECKED_CAST")
        val a = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()
        // The country list is read on Dispatchers.IO, then posted back to the main thread.
        repeat(10) { Thread.sleep(50); idle() }
        return a
    }

    /** The chat-tools tab's "direct chat" entry starts the screen for a result, as the app does. */
    private fun openFromChatTools(): DirectChatActivity {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, HomeFragment()).commitNow()
        idle()
        host.findViewById<android.view.View>(R.id.cl_direct_chat).performClick()
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(DirectChatActivity::class.java.name, started.intent.component!!.className)
        // The click was also recorded on the application; clearing it means later reads of the
        // application's queue see only what the chat screen starts.
        shadowOf(app).clearNextStartedActivities()
        return start(started.intent)
    }

    private fun DirectChatActivity.view(id: Int) = findViewById<TextView>(id)

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun sendOpensWhatsAppWithDialCodeAndEncodedMessage() {
        val whatsapp = ComponentName("com.whatsapp", "com.whatsapp.Main")
        // A fake activity in the messenger's package that accepts https VIEW intents lets the send
        // intent resolve; the next test adds no such activity, and there nothing is started.
        shadowOf(app.packageManager).addActivityIfNotPresent(whatsapp)
        shadowOf(app.packageManager).addIntentFilterForActivity(whatsapp,
            IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https") })
        val chat = openFromChatTools()
        // The device's country (en_US here) is the default.
        assertEquals("+1", chat.view(R.id.tv_code).text.toString())
        assertEquals("+1xxx", (chat.view(R.id.et_phone_number) as EditText).hint.toString())
        // Trace: code "+1" and "555 0100" become phone=15550100, with the plus dropped and the
        // space removed, and "hi there&" is form-encoded as hi+there%26.
        chat.view(R.id.et_phone_number).text = "555 0100"
        chat.view(R.id.et_message).text = "hi there&"
        assertWithinReach(chat.view(R.id.tv_send))
        chat.view(R.id.tv_send).performClick()
        val sent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, sent.action)
        assertEquals("com.whatsapp", sent.`package`)
        assertEquals("https://api.whatsapp.com/send?phone=15550100&text=hi+there%26", sent.dataString)
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun sendAndAddContactCheckTheirFields() {
        val chat = openFromChatTools()
        val phone = chat.view(R.id.et_phone_number)
        val message = chat.view(R.id.et_message)
        // This clicks a view and returns the newest toast's text, or null when no toast has been
        // shown.
        fun toastOn(id: Int): String? { chat.view(id).performClick(); return ShadowToast.getTextOfLatestToast()?.toString() }
        // With both fields empty, send asks for both the phone and the message, while add-contact
        // asks for the phone; after that, send names whichever field is still missing.
        assertEquals(chat.getString(R.string.please_enter_phone_number_message), toastOn(R.id.tv_send))
        assertEquals(chat.getString(R.string.please_enter_phone_number), toastOn(R.id.tv_add_contact))
        message.text = "hello"
        assertEquals(chat.getString(R.string.please_enter_phone_number), toastOn(R.id.tv_send))
        message.text = ""
        phone.text = "5550100"
        assertEquals(chat.getString(R.string.please_enter_message), toastOn(R.id.tv_send))
        // WhatsApp is not installed here: nothing is started.
        assertEquals(null, shadowOf(app).nextStartedActivity)
        assertWithinReach(chat.view(R.id.tv_add_contact))
        chat.view(R.id.tv_add_contact).performClick()
        // Add-contact needs only the phone: it starts an insert intent for a raw contact that
        // carries the number as typed.
        val insert = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_INSERT, insert.action)
        assertEquals("vnd.android.cursor.dir/raw_contact", insert.type)
        assertEquals("5550100", insert.getStringExtra("phone"))
    }

    @Test
    fun countryPickerListsSearchesAndReturnsTheChosenDialCode() {
        val chat = openFromChatTools()
        chat.view(R.id.tv_code).performClick()
        val request = shadowOf(chat).nextStartedActivityForResult
        // The picker is started with request code 10 and answers with result code 11.
        assertEquals(10, request.requestCode)
        val picker = start<CountryActivity>(request.intent)
        val rv = picker.findViewById<RecyclerView>(R.id.country_rv)
        val all = picker.mAdapter.countries.map { it.name }
        // The full list holds 243 countries, already sorted by name.
        assertEquals(243, all.size)
        assertEquals(all.sorted(), all)
        val search = picker.findViewById<EditText>(R.id.search_bar)
        fun find(q: String): List<String> {
            // Each search sets the text, then waits the same way start() does before reading the
            // filtered list.
            search.setText(q); repeat(10) { Thread.sleep(50); idle() }; return picker.mAdapter.countries.map { it.name }
        }
        // Letters match names regardless of case; digits match dial codes, so "91" also returns
        // the three countries whose codes contain 91; an empty query brings back all 243.
        assertEquals(listOf("British Indian Ocean Territory", "India"), find("INDI"))
        assertEquals(listOf("Bolivia", "Eritrea", "India", "Micronesia, Federated States of"), find("91"))
        assertEquals(243, find("").size)
        assertEquals(listOf("China"), find("chin"))
        // The list is laid out by hand so that row 0 has a bound view holder; rows show the code
        // as "+ 86", while the chat screen shows "+86".
        rv.measure(0, 0); rv.layout(0, 0, 720, 1000)
        val row = rv.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("+ 86", row.findViewById<TextView>(R.id.country_code).text.toString())
        row.performClick()
        // The choice is read from CountryCache while holding its dataLock.
        assertEquals("China", synchronized(CountryCache.dataLock) { CountryCache.selectedCountry!!.name })
        assertEquals(11, shadowOf(picker).resultCode)
        assertTrue(picker.isFinishing)
        // No data intent comes back, yet the code and hint still change from +1 to +86.
        shadowOf(chat).receiveResult(request.intent, 11, null)
        assertEquals("+86", chat.view(R.id.tv_code).text.toString())
        assertEquals("+86 1xxxx", (chat.view(R.id.et_phone_number) as EditText).hint.toString())
    }

    @Test
    fun pickerBackButtonCloses() {
        val picker = start<CountryActivity>(Intent(app, CountryActivity::class.java))
        picker.findViewById<android.view.View>(R.id.back_btn).performClick()
        assertTrue(picker.isFinishing)
    }
}
