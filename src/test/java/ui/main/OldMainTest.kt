/*
 * A Robolectric test of the older main screen, started directly by its class. It selects the
 * settings tab and checks that each settings row starts the expected kind of intent and takes its
 * height from the root. It then checks that back exits only on a second press made within a short
 * window.
 */
package ui.main

import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.MainActivity
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.SettingsFragment
import com.whatscan.web.scanner.dual.app.velrabex.R
import config.AppPaths
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import utils.ScreenUtils
import java.io.File
import java.time.Duration

/** The old main screen: nothing in the app starts it (it stays in the manifest), so the test starts it by its class. */
@RunWith(RobolectricTestRunner::class)
class OldMainTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val looper get() = shadowOf(Looper.getMainLooper())

    @Test
    fun settingsRowsOpenTheirLinksAndBackExitsOnTheSecondPress() {
        File(AppPaths.Save).mkdirs()
        File(Environment.getExternalStorageDirectory(), "WhatsApp/Media").mkdirs()
        val a = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        looper.idle()
        // Selecting tab 2 and idling brings up the settings page, which is then read from the same
        // position in the activity's fragments list.
        a.mBinding.tabLayout.getTabAt(2)!!.select()
        looper.idle()
        val settings = a.fragments[2] as SettingsFragment
        val b = settings.baseBinding
        b.viewShare.performClick()
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(app).nextStartedActivity.action)
        b.viewFeedback.performClick()
        assertEquals(Intent.ACTION_SENDTO, shadowOf(app).nextStartedActivity.action)
        b.viewPrivacy.performClick()
        assertEquals(Intent.ACTION_VIEW, shadowOf(app).nextStartedActivity.action)
        b.viewMore.performClick()
        assertEquals(Intent.ACTION_VIEW, shadowOf(app).nextStartedActivity.action)
        // Each row's height is the larger of the root height times 0.11111111 and 56 dp in pixels,
        // truncated to an Int; on a short root the 56 dp floor wins.
        val expected = maxOf(b.clRoot.height * 0.11111111f, ScreenUtils.dpToPx(56f)).toInt()
        assertEquals(expected, b.viewShare.layoutParams.height)

        // The first press only shows the exit tip.
        a.onBackPressed()
        assertEquals(a.getString(R.string.exit_tips), ShadowToast.getTextOfLatestToast())
        assertFalse(a.isFinishing)
        // After four seconds the earlier press no longer counts, so the next press is treated as a
        // new first press, and the third, made straight after it, finishes the screen.
        looper.idleFor(Duration.ofSeconds(4))
        a.onBackPressed()
        assertFalse(a.isFinishing)
        a.onBackPressed()
        assertTrue(a.isFinishing)
    }
}
