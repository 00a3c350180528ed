/*
 * Checks the status screen's permission banner, its first-run guide and its back handling under
 * Robolectric, using StatusTree's fake storage. On Android 11 and later, Allow opens the tree
 * picker; the test feeds the tree back as the picker's result, then pauses and resumes the
 * activity. A second test forces SDK 29 so that Allow requests a runtime permission instead, and
 * restores SDK_INT in finally so later tests see the real level. The remaining tests serve files
 * and grant the tree up front, then drive the guide overlay and the back button.
 */
package ui.files

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Looper
import android.provider.DocumentsContract
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ads.AdFlags
import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.PermissionGuideActivity
import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.StatusActivity
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.FileDetailsDialogFragment
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.RecentFragment
import com.whatscan.web.scanner.dual.app.velrabex.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import ui.files.StatusTree.Companion.idleUntil

@RunWith(RobolectricTestRunner::class)
class StatusScreenTest {

    @Test
    fun pickedFolderListsRecentStatusesNewestFirst() {
        // Only a.mp4, b.jpg and c.jpg should be listed: .nomedia and the unknown extension are
        // left out. Their ages of 5, 20 and 60 minutes put them in that order.
        StatusTree.serve("b.jpg" to 20, ".nomedia" to 0, "a.mp4" to 5, "c.jpg" to 60, "d.jpghwbk" to 1)
        val controller = Robolectric.buildActivity(StatusActivity::class.java).setup()
        val activity = controller.get()
        // Nothing is granted yet, so the banner shows.
        assertEquals(View.VISIBLE, activity.binding.clPermission.visibility)

        // "Allow" opens the picker at the messenger's folder and the permission guide over it.
        AdFlags.adsEnabled = true
        activity.binding.tvAllow.performClick()
        // Tapping Allow switches ads off before leaving for the picker.
        assertFalse(AdFlags.adsEnabled)
        // Two activities are started for result in no fixed order, so each one is picked out by
        // its kind.
        val started = List(2) { shadowOf(activity).nextStartedActivityForResult }
        val picker = started.single { it.intent.action == Intent.ACTION_OPEN_DOCUMENT_TREE }
        assertTrue(picker.intent.getParcelableExtra<android.net.Uri>(DocumentsContract.EXTRA_INITIAL_URI).toString()
            .endsWith("primary%3AAndroid%2Fmedia%2Fcom.whatsapp"))
        assertTrue(started.any { it.intent.component?.className == PermissionGuideActivity::class.java.name })
        // Returns the tree as the picker's result; the pause and resume that follow make the
        // screen run its resume path again.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(StatusTree.treeUri))
        controller.pause().resume()

        val recent = activity.supportFragmentManager.fragments.filterIsInstance<RecentFragment>().single()
        idleUntil { recent.mAdapter.nonTitleItems.isNotEmpty() }
        assertEquals(View.GONE, activity.binding.clPermission.visibility)
        assertEquals(listOf("a.mp4", "b.jpg", "c.jpg"), recent.mAdapter.nonTitleItems.map { it.name })
        // Only the mp4 reports isVideo, which matches the MIME type StatusTree gives to .mp4
        // names.
        assertEquals(listOf(true, false, false), recent.mAdapter.nonTitleItems.map { it.isVideo })
    }

    @Test
    fun storageGrantedBelowAndroid11HidesTheBanner() {
        StatusTree.serve()
        val sdk = Build.VERSION.SDK_INT
        // Forcing SDK 29 sends Allow down the runtime-permission path.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 29)
        try {
            val activity = Robolectric.buildActivity(StatusActivity::class.java).setup().get()
            assertEquals(View.VISIBLE, activity.binding.clPermission.visibility)
            activity.binding.tvAllow.performClick()
            val asked = shadowOf(activity).lastRequestedPermission
            shadowOf(activity.application).grantPermissions(*asked.requestedPermissions)
            // 0 equals PERMISSION_GRANTED, so the callback reports the request as granted.
            activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(0))
            assertEquals(View.GONE, activity.binding.clPermission.visibility)
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
    }

    @Test
    fun firstListShowsTheTwoPageGuideOnce() {
        StatusTree.serve("a.jpg" to 5)
        StatusTree.grant()
        val activity = Robolectric.buildActivity(StatusActivity::class.java).setup().get()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        // The guide's page lies over the screen's own layout; its text names the page.
        fun page(): String? = if (content.childCount < 2) null else
            (((content.getChildAt(content.childCount - 1) as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(1) as TextView).text.toString()
        // The guide only appears once the first list has loaded.
        idleUntil { page() != null }
        assertEquals(activity.getString(R.string.storage_permission_web), page())
        // Tapping the overlay at index 1 moves to the guide's second page, and the next tap closes
        // it.
        content.getChildAt(1).performClick()
        assertEquals(activity.getString(R.string.status_description), page())
        content.getChildAt(1).performClick()
        assertNull(page())

        // A second activity, built after the guide was dismissed once, shows no overlay, so
        // content holds only the screen's layout.
        val again = Robolectric.buildActivity(StatusActivity::class.java).setup().get()
        val recent = again.supportFragmentManager.fragments.filterIsInstance<RecentFragment>().single()
        idleUntil { recent.mAdapter.nonTitleItems.isNotEmpty() }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, again.findViewById<ViewGroup>(android.R.id.content).childCount)
    }

    @Test
    fun backClosesTheViewerThenTheSelectionThenTheScreen() {
        StatusTree.serve("a.jpg" to 5, "b.jpg" to 10)
        StatusTree.grant()
        val activity = Robolectric.buildActivity(StatusActivity::class.java).setup().get()
        val recent = activity.supportFragmentManager.fragments.filterIsInstance<RecentFragment>().single()
        fun item(i: Int) = recent.getRecyclerView().findViewHolderForAdapterPosition(i)!!.itemView
        fun viewerOpen() = activity.supportFragmentManager.fragments.any { it is FileDetailsDialogFragment<*> }
        // Waits until both rows have view holders.
        idleUntil { recent.getRecyclerView().findViewHolderForAdapterPosition(1) != null }

        // A long click enters selection mode.
        item(0).performLongClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.binding.toolBarView.isSelecting)
        // In selection mode the expand icon opens the viewer.
        item(1).findViewById<View>(R.id.iv_expand).performClick()
        idleUntil { viewerOpen() }
        // The first back closes the viewer and keeps the selection.
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(viewerOpen())
        assertTrue(activity.binding.toolBarView.isSelecting)
        // The second back ends the selection without finishing the activity; only the third
        // finishes it.
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.binding.toolBarView.isSelecting)
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
