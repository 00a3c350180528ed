/*
 * Robolectric tests of the chat-tools screens (audio to text, fancy font, quotes, kaomoji and the
 * video guide), of the status saver's wrong-folder path and of the permission guide. Most tests
 * reach a tool as the app does: toolIntent places a HomeFragment in a bare host activity, clicks
 * the tool's entry and takes the intent it started, and start builds the activity that intent
 * names. Small helpers read views, the clipboard's first item and the newest toast, and row lays
 * out a list so that a given position has a bound row.
 */
package ui.tools

import android.app.Activity
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.IntentFilter
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.speech.RecognizerIntent
import android.util.TypedValue
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.ads.AdFlags
import com.google.android.material.tabs.TabLayout
import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.PermissionGuideActivity
import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.VideoGuideActivity
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.HomeFragment
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.KaomojiFragment
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.StatusSaverFragment
import com.whatscan.web.scanner.dual.app.velrabex.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import prefs.PrefsHelper
import util.FancyFontUtil
import java.io.File
import java.time.Duration

/** The tools of the chat-tools tab, and the permission guide. */
@RunWith(RobolectricTestRunner::class)
class ToolsTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Runs whatever falls due in the next 500 ms on the paused main looper.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    /** Clicks the tool's entry on the chat-tools tab and starts the screen it asks for. */
    private fun openTool(entry: Int): Activity = start(toolIntent(entry))

    private fun toolIntent(entry: Int): Intent {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, HomeFragment()).commitNow()
        idle()
        host.findViewById<View>(entry).performClick()
        // These entries start plain activities, so the intent is taken from the application's
        // queue instead of as a for-result start.
        return shadowOf(app).nextStartedActivity
    }

    private fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        // The class comes from the intent's component, so an intent without one fails at the !!.
        return Robolectric.buildActivity(cls, intent).setup().get().also { idle() }
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id)
    /**
     * Only the first clip item is read, and a primary clip must already be set.
     */
    private fun clip() = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()
    private fun toast() = ShadowToast.getTextOfLatestToast()?.toString()
    private fun RecyclerView.row(position: Int): View {
        // Laying out at 720×4000 px binds rows down to the wanted position;
        // findViewHolderForAdapterPosition returns null for a row that was never laid out.
        measure(0, 0); layout(0, 0, 720, 4000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun audioToTextTakesTheFirstResultThenCopiesCountsAndClears() {
        val att = openTool(R.id.cl_audio_to_text)
        att.findViewById<View>(R.id.speak_log).performClick()
        val asked = shadowOf(att).nextStartedActivityForResult
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.intent.action)
        assertEquals(RecognizerIntent.LANGUAGE_MODEL_FREE_FORM, asked.intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL))
        // Free-form recognition is requested with request code 88.
        assertEquals(88, asked.requestCode)
        // Of the two results only the first goes into the text; "hello world" is 11 characters, so
        // the counter reads 11/1000.
        shadowOf(att).receiveResult(asked.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("hello world", "hollow word")))
        assertEquals("hello world", att.text(R.id.edit_text).text.toString())
        assertEquals("11/1000", att.text(R.id.text_count).text.toString())
        att.findViewById<View>(R.id.copy).performClick()
        assertEquals("hello world", clip())
        assertEquals(att.getString(R.string.copied), toast())
        // At 1000 characters, the limit, the counter switches to the color the test parses.
        att.text(R.id.edit_text).text = "x".repeat(1000)
        assertEquals(Color.parseColor("#FFDD4646"), att.text(R.id.text_count).currentTextColor)
        att.findViewById<View>(R.id.clear).performClick()
        // Clearing empties the text and hides both the clear and copy buttons.
        assertEquals("", att.text(R.id.edit_text).text.toString())
        assertEquals(View.GONE, att.findViewById<View>(R.id.clear).visibility)
        assertEquals(View.GONE, att.findViewById<View>(R.id.copy).visibility)
        att.findViewById<View>(R.id.back).performClick()
        assertTrue(att.isFinishing)
    }

    @Test
    fun audioToTextWithoutARecognizerSaysSo() {
        val att = openTool(R.id.cl_audio_to_text)
        // checkActivities(true) makes Robolectric throw ActivityNotFoundException for any intent
        // that no activity resolves; with no speech recognizer present, the screen shows
        // no_support_voice instead.
        shadowOf(app).checkActivities(true)
        att.findViewById<View>(R.id.speak_log).performClick()
        assertEquals(att.getString(R.string.no_support_voice), toast())
    }

    @Test
    fun fancyFontRestylesWithThePickedStyleAndKeepsIt() {
        // The app's font tables are empty; one letter of test data lets the styles differ.
        FancyFontUtil.fontMap["H"] = FancyFontUtil.createList("ABCDEFGHIJKL")
        val ff = openTool(R.id.cl_fancy_font)
        val grid = ff.findViewById<RecyclerView>(R.id.rv_font)
        // The twelve letters give twelve styles, and style i maps H to the i-th letter, so row 3
        // previews Hello as Dello.
        assertEquals(12, grid.adapter!!.itemCount)
        assertEquals(2, (grid.layoutManager as GridLayoutManager).spanCount)
        assertEquals("Dello", grid.row(3).findViewById<TextView>(R.id.tv_font).text.toString())
        val edit = ff.text(R.id.edit_text)
        edit.text = "Hi"
        // Typing runs through the style in effect, style 0 here, so Hi becomes Ai.
        assertEquals("Ai", edit.text.toString())
        grid.row(3).performClick()
        // Picking row 3 restyles the text at once and stores 3 under last_choose.
        assertEquals("Di", edit.text.toString())
        assertEquals(3, PrefsHelper.getInt(ff, 0, "last_choose"))
        grid.row(5) // rows bound again must not forget the choice
        edit.text = "Hi H"
        // Only H has a mapping, so i and the space pass through unchanged, and the counter counts
        // four characters.
        assertEquals("Di D", edit.text.toString())
        assertEquals("4/1000", ff.text(R.id.text_count).text.toString())
        ff.findViewById<View>(R.id.copy).performClick()
        assertEquals("Di D", clip())
        ff.findViewById<View>(R.id.clear).performClick()
        assertEquals("", edit.text.toString())
    }

    @Test
    fun quotesCategoryOpensItsTenQuotesToCopyAndShare() {
        val quotes = openTool(R.id.cl_quotes)
        // The dreams card opens the detail screen with quotes_pos 2; that screen lists ten quotes,
        // starting with dreams_1.
        quotes.findViewById<View>(R.id.card_dreams).performClick()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(2, opened.getIntExtra("quotes_pos", 0))
        val detail = start(opened)
        val list = detail.findViewById<RecyclerView>(R.id.rv_detail)
        assertEquals(10, list.adapter!!.itemCount)
        val row = list.row(0)
        assertEquals(detail.getString(R.string.dreams_1), row.findViewById<TextView>(R.id.tv_content).text.toString())
        row.findViewById<View>(R.id.quotes_copy).performClick()
        assertEquals(detail.getString(R.string.dreams_1), clip())
        assertEquals(detail.getString(R.string.copied), toast())
        // A fake activity that accepts plain-text SEND lets the share intent resolve; it is
        // wrapped in a chooser whose inner intent carries the quote.
        val sharer = ComponentName("org.example.share", "org.example.share.Share")
        shadowOf(app.packageManager).addActivityIfNotPresent(sharer)
        shadowOf(app.packageManager).addIntentFilterForActivity(sharer,
            IntentFilter(Intent.ACTION_SEND).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataType("text/plain") })
        row.findViewById<View>(R.id.quotes_share).performClick()
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals(detail.getString(R.string.dreams_1), send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun kaomojiTabsStyleTheSelectedOneAndATapCopies() {
        val kaomoji = openTool(R.id.cl_kaomoji)
        val tabs = kaomoji.findViewById<TabLayout>(R.id.tab_layout)
        assertEquals(5, tabs.tabCount)
        // textSize is in pixels, so dividing it by one sp in pixels gives the size in sp.
        fun size(i: Int) = tabs.getTabAt(i)!!.customView!!.findViewById<TextView>(R.id.tab_item_text).textSize /
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 1f, kaomoji.resources.displayMetrics)
        // The selected tab's text is 18 sp and the others are 16 sp; selecting tab 2 moves the
        // larger size to it.
        assertEquals(18f, size(0))
        tabs.getTabAt(2)!!.select()
        idle()
        assertEquals(16f, size(0))
        assertEquals(18f, size(2))
        val cute = kaomoji.resources.getStringArray(R.array.kaomoji_cute)
        // The kaomoji pages are KaomojiFragments told apart by category; category 2 lists the
        // kaomoji_cute array.
        val list = (kaomoji as FragmentActivity).supportFragmentManager.fragments
            .filterIsInstance<KaomojiFragment>().first { it.category == 2 }.requireView().findViewById<RecyclerView>(R.id.emoji_list)
        // Tapping a row copies that row's kaomoji and shows the copied toast.
        list.row(1).performClick()
        assertEquals(cute[1], clip())
        assertEquals(kaomoji.getString(R.string.copied), toast())
        // A page that left the pager's range comes back with its view filled again (set at once,
        // as a swipe ends: the tabs' smooth scroll runs on frames that are not drawn here).
        val pager = kaomoji.findViewById<ViewPager>(R.id.view_pager)
        pager.setCurrentItem(4, false)
        pager.setCurrentItem(2, false)
        idle()
        // The fragment is looked up again, because the page may have been rebuilt.
        val again = kaomoji.supportFragmentManager.fragments.filterIsInstance<KaomojiFragment>().first { it.category == 2 }
        assertEquals(cute.size, again.requireView().findViewById<RecyclerView>(R.id.emoji_list).adapter?.itemCount)
    }

    @Test
    fun videoGuidePlaysTicksSeeksTogglesAndGoesFullScreen() {
        val video = Robolectric.buildActivity(VideoGuideActivity::class.java, toolIntent(R.id.cl_video_guide)).setup().get()
        // Play starts the video; after one second of looper time, the progress label reads 0:01
        // and the bar has moved.
        video.findViewById<View>(R.id.iv_video_ctrl).performClick()
        assertTrue(video.isPlaying)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertEquals("0:01", video.text(R.id.tv_progress).text.toString())
        val seek = video.findViewById<SeekBar>(R.id.sb_progress)
        assertTrue(seek.progress > 0)
        val drag = shadowOf(seek).onSeekBarChangeListener
        // Starting a drag pauses playback; ending it at progress 50 seeks there, and the label
        // then reads 0:20.
        drag.onStartTrackingTouch(seek)
        assertFalse(video.isPlaying)
        seek.progress = 50
        drag.onStopTrackingTouch(seek)
        assertEquals("0:20", video.text(R.id.tv_progress).text.toString())
        val controls = video.findViewById<View>(R.id.gp_video_controller)
        // Taps on the root toggle the control group between INVISIBLE and VISIBLE.
        video.findViewById<View>(R.id.cl_video_root).performClick()
        assertEquals(View.INVISIBLE, controls.visibility)
        video.findViewById<View>(R.id.cl_video_root).performClick()
        assertEquals(View.VISIBLE, controls.visibility)
        // The magnify area switches to landscape full screen; the first back only returns to
        // portrait, and the second finishes the screen.
        video.findViewById<View>(R.id.v_magnify_touch).performClick()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, video.requestedOrientation)
        video.onBackPressed()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, video.requestedOrientation)
        assertFalse(video.isFinishing)
        video.onBackPressed()
        assertTrue(video.isFinishing)
    }

    @Test
    @Config(qualifiers = "land")
    fun videoGuideBackFromFullScreenInLandscapeKeepsTheCardAt16To9() {
        // In a landscape configuration, leaving full screen must leave the card inside its parent.
        val video = Robolectric.buildActivity(VideoGuideActivity::class.java, toolIntent(R.id.cl_video_guide)).setup().get()
        video.findViewById<View>(R.id.v_magnify_touch).performClick()
        idle()
        video.onBackPressed()
        idle()
        val card = video.findViewById<View>(R.id.card_view)
        val root = card.parent as View
        assertTrue(card.width <= root.width && card.height <= root.height)
        // The ratio must match 16:9 within 0.02; a 640×360 card, for example, gives 1.778, the
        // same as 16/9.
        assertEquals(16f / 9, card.width / card.height.toFloat(), 0.02f)
    }

    @Test
    fun videoGuidePausesOnStopAndCloses() {
        val controller = Robolectric.buildActivity(VideoGuideActivity::class.java, toolIntent(R.id.cl_video_guide)).setup()
        val video = controller.get()
        video.findViewById<View>(R.id.iv_video_ctrl).performClick()
        // pause().stop() runs onPause and onStop, and playback must be off after them.
        controller.pause().stop()
        assertFalse(video.isPlaying)
        video.findViewById<View>(R.id.iv_close).performClick()
        assertTrue(video.isFinishing)
        controller.destroy()
    }

    @Test
    fun wrongFolderPickedForTheStatusSaverOpensThePickerAgainAndTheGuide() {
        // Android's FileObserver ignores a missing folder; Robolectric's throws: the status folder is made first.
        File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses").mkdirs()
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val saver = StatusSaverFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, saver).commitNow()
        idle()
        shadowOf(app).clearNextStartedActivities()
        // The fragment reopens the folder picker through this launcher; the launcher's callback is
        // left empty.
        val picker = host.activityResultRegistry.register("tree", ActivityResultContracts.OpenDocumentTree()) {}
        // A Download tree is not the folder the saver accepts, so it shows the
        // please_choose_folder_app toast and starts two activities.
        saver.checkWAPermission(Uri.parse("content://com.android.externalstorage.documents/tree/primary%3ADownload"), picker)
        assertEquals(String.format(app.getString(R.string.please_choose_folder_app), "WT"), toast())
        // Both starts are taken and checked in either order: the folder picker again and the
        // permission guide.
        val started = listOf(shadowOf(app).nextStartedActivity, shadowOf(app).nextStartedActivity)
        assertTrue(started.any { it.action == Intent.ACTION_OPEN_DOCUMENT_TREE })
        assertTrue(started.any { it.component?.className == PermissionGuideActivity::class.java.name })
    }

    @Test
    fun permissionGuideTurnsAdsOffAndClosesOnATap() {
        // The flag is set first, so the test can see the guide turn it off when it starts.
        AdFlags.adsEnabled = true
        val guide = start(Intent(app, PermissionGuideActivity::class.java))
        assertFalse(AdFlags.adsEnabled)
        guide.findViewById<View>(R.id.cl_root).performClick()
        assertTrue(guide.isFinishing)
    }
}
