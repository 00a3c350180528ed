/*
 * Robolectric tests for three dialogs shown from the web-chat page of the main screen: the rating
 * dialog, the web-mode picker and the survey. Setup starts the main screen, takes the WebFragment
 * at pager position 2, and shows every dialog through that fragment's child fragment manager, so
 * each lookup by tag goes to the same manager. Shows and dismissals are fragment transactions, so
 * the main looper is idled before each lookup. Intents queued at startup are drained first, and
 * the static mode fields are put back after each test because they outlive the test instance.
 */
package ui.main

import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import app.ui.listener.FragmentSwitchModeListener
import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.UltraMainActivity
import com.velrabex.whatsappweb.scanner.dualapp.ui.dialog.SurveyDialog
import com.velrabex.whatsappweb.scanner.dualapp.ui.dialog.SwitchModeDialog
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.WebFragment
import com.whatscan.web.scanner.dual.app.velrabex.R
import config.AppPaths
import dialog.SurveyData
import dialog.SurveyListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import prefs.PrefsHelper
import ui.assertWithinReach
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MainDialogsTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val looper get() = shadowOf(Looper.getMainLooper())
    private lateinit var web: WebFragment

    @Before
    fun start() {
        File(AppPaths.business).mkdirs()
        File(AppPaths.Save).mkdirs()
        File(Environment.getExternalStorageDirectory(), "WhatsApp/Media").mkdirs()
        // setup() runs create, start and resume, so the pager and its fragments exist once the
        // looper has been idled.
        val a = Robolectric.buildActivity(UltraMainActivity::class.java, Intent(app, UltraMainActivity::class.java)).setup().get()
        looper.idle()
        web = a.mPagerAdapter.getItem(2) as WebFragment
        // Starting the screen may queue intents of its own; draining them here means each later
        // nextStartedActivity is one caused by the test's clicks.
        while (shadowOf(app).nextStartedActivity != null) Unit
    }

    @After
    fun resetMode() {
        // These fields are static, so a test that switches mode would otherwise leave the next
        // test in that mode.
        WebFragment.webMode = 1
        UltraMainActivity.modeStateHolder.start = 0
    }

    /** Shown as the web chat shows it; returns its view. */
    private fun rate(stars: Float): View {
        // Showing the dialog is a fragment transaction; idling runs it, so the dialog and its view
        // exist when it is looked up by tag.
        web.showRateDialog(false)
        looper.idle()
        val root = (web.childFragmentManager.findFragmentByTag("RateDialog") as DialogFragment).requireView()
        // The star count decides where tv_feedback leads, so it is set before the caller clicks.
        root.findViewById<RatingBar>(R.id.rating_bar).rating = stars
        return root
    }

    private fun dialogGone(tag: String): Boolean {
        // Idling first lets a pending dismissal run; without it the dialog would still be found by
        // its tag.
        looper.idle()
        return web.childFragmentManager.findFragmentByTag(tag) == null
    }

    @Test
    fun rateDialogSendsHighRatingsToTheStoreAndLowOnesToFeedback() {
        // Five stars: the feedback button records that the user rated and opens the app's own
        // store page, a VIEW intent whose data ends with the package name.
        rate(5f).findViewById<View>(R.id.tv_feedback).performClick()
        assertTrue(dialogGone("RateDialog"))
        assertTrue(PrefsHelper.getBoolean(app, "RATE_DIALOG_HAS_RATED", false))
        val store = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertTrue(store.dataString!!.endsWith(app.packageName))

        // Three stars sends the same button to a SENDTO intent instead.
        rate(3f).findViewById<View>(R.id.tv_feedback).performClick()
        assertTrue(dialogGone("RateDialog"))
        assertEquals(Intent.ACTION_SENDTO, shadowOf(app).nextStartedActivity.action)

        // Closing ignores the rating: nothing is started, even at five stars.
        rate(5f).findViewById<View>(R.id.iv_close).performClick()
        assertTrue(dialogGone("RateDialog"))
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun modePickerWritesTheModeSwitchesTheWebChatAndCloses() {
        fun pick(card: Int) {
            // A fresh dialog is shown for each pick because a click dismisses it;
            // FragmentSwitchModeListener(web) routes the choice back to the same web page.
            SwitchModeDialog(FragmentSwitchModeListener(web)).show(web.childFragmentManager, "SwitchModeDialog")
            looper.idle()
            (web.childFragmentManager.findFragmentByTag("SwitchModeDialog") as DialogFragment).requireView()
                .findViewById<View>(card).performClick()
            assertTrue(dialogGone("SwitchModeDialog"))
        }
        pick(R.id.cl_basic)
        // A default of -1 cannot pass, so the pref must have been written: basic is stored as 1,
        // and advanced below as 0.
        assertEquals(1, PrefsHelper.getInt(app, -1, "WEB_MODE"))
        assertEquals(1, WebFragment.webMode)
        assertEquals(app.getString(R.string.toast_check_basic), ShadowToast.getTextOfLatestToast())
        pick(R.id.cl_advanced)
        assertEquals(0, PrefsHelper.getInt(app, -1, "WEB_MODE"))
        // Advanced also updates the shared start state and the web page's advanced flag.
        assertEquals(0, UltraMainActivity.modeStateHolder.start)
        assertTrue(WebFragment.isAdvancedMode)
        assertEquals(app.getString(R.string.toast_check_advanced), ShadowToast.getTextOfLatestToast())
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun surveyNeedsAReasonAndTextForOthersThenStoresItsSubmission() {
        // Each listener callback is recorded as a copy, so every entry keeps the answer as it was
        // when heard, even if the dialog changes the same object later.
        val heard = ArrayList<SurveyData?>()
        var closed = 0
        val survey = SurveyDialog()
        survey.listener = object : SurveyListener {
            override fun onCreated() {}
            override fun onSurveyChanged(answer: SurveyData?) { heard.add(answer?.copy()) }
            override fun onDestroyView() {}
            override fun onClosed() { closed++ }
        }
        survey.show(web.childFragmentManager, "Survey")
        looper.idle()
        val root = survey.requireView()
        val submit = root.findViewById<View>(R.id.tv_submit)
        // Checked on the 360×640 dp xhdpi screen set by @Config, with native graphics.
        assertWithinReach(submit)
        // With no reason chosen, submit does nothing and the dialog stays open.
        submit.performClick()
        assertFalse(dialogGone("Survey"))

        // Option 6 uncovers the text field, and submit still refuses while the field is empty.
        root.findViewById<View>(R.id.tv_options_6).performClick()
        assertEquals(View.GONE, root.findViewById<View>(R.id.v_et_cover).visibility)
        submit.performClick()
        assertFalse(dialogGone("Survey"))
        root.findViewById<EditText>(R.id.et_reason).setText("slow")
        // Typing reports the answer as option 6 together with the text.
        assertEquals(SurveyData(6, "slow"), heard.last())
        // Nothing is stored before a submit succeeds.
        assertFalse(PrefsHelper.getBoolean(app, "HAS_SURVEY_SUBMITTED", false))
        submit.performClick()
        assertTrue(dialogGone("Survey"))
        assertEquals(1, closed)
        // After the submit, the listener hears null last and onClosed exactly once, and the
        // submitted flag is stored.
        assertNull(heard.last())
        assertTrue(PrefsHelper.getBoolean(app, "HAS_SURVEY_SUBMITTED", false))
    }
}
