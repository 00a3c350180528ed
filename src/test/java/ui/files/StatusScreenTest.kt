package ui.files

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.StatusActivity
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.RecentFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StatusScreenTest {

    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun pickedFolderListsRecentStatusesNewestFirst() {
        StatusTree.serve("b.jpg" to 20, ".nomedia" to 0, "a.mp4" to 5, "c.jpg" to 60, "d.jpghwbk" to 1)
        val controller = Robolectric.buildActivity(StatusActivity::class.java).setup()
        val activity = controller.get()
        assertEquals(View.VISIBLE, activity.binding.clPermission.visibility)

        activity.binding.tvAllow.performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.action)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(StatusTree.treeUri))
        controller.pause().resume()

        val recent = activity.supportFragmentManager.fragments.filterIsInstance<RecentFragment>().single()
        idleUntil { recent.mAdapter.nonTitleItems.isNotEmpty() }
        assertEquals(View.GONE, activity.binding.clPermission.visibility)
        assertEquals(listOf("a.mp4", "b.jpg", "c.jpg"), recent.mAdapter.nonTitleItems.map { it.name })
        assertEquals(listOf(true, false, false), recent.mAdapter.nonTitleItems.map { it.isVideo })
    }

    @Test
    fun backClosesTheSelectionThenTheScreen() {
        StatusTree.serve("a.jpg" to 5, "b.jpg" to 10)
        val app = RuntimeEnvironment.getApplication()
        app.contentResolver.takePersistableUriPermission(StatusTree.treeUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        app.getSharedPreferences(app.packageName, 0).edit().putString("WA_URI", StatusTree.treeUri.toString()).commit()
        val activity = Robolectric.buildActivity(StatusActivity::class.java).setup().get()
        val recent = activity.supportFragmentManager.fragments.filterIsInstance<RecentFragment>().single()
        idleUntil { recent.getRecyclerView().findViewHolderForAdapterPosition(0) != null }

        recent.getRecyclerView().findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.binding.toolBarView.isSelecting)
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.binding.toolBarView.isSelecting)
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
