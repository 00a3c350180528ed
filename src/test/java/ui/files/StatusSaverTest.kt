/*
 * Drives the status screens under Robolectric against the fake document tree and media store that
 * StatusTree.serve sets up. It then checks what lands in the save folder and in SavedStore.rows.
 * Each test first calls serve, usually with grant, so the Recent list has files to load, builds
 * the activity, and polls with idleUntil because lists load off the main thread. The helpers
 * screen, saved and viewer find the fragments inside the built activity, and reloads waits for the
 * adapter to hold a new list object. The @Before hook resets the tap guard so a tap in one test is
 * not treated as a repeat of a tap from another.
 */
package ui.files

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.StatusActivity
import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.UltraMainActivity
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.BaseStatusFragment
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.FileDetailsDialogFragment
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.RecentFragment
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.SavedFragment
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.StatusSaverFragment
import com.whatscan.web.scanner.dual.app.velrabex.R
import common.CommonUtils
import config.AppPaths
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import ui.assertWithinReach
import ui.files.StatusTree.Companion.idleUntil
import java.io.File

@RunWith(RobolectricTestRunner::class)
class StatusSaverTest {
    private val app = RuntimeEnvironment.getApplication()
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * Only works for positions that already have a bound view holder; the !! throws otherwise,
     * which is why callers wait for a holder before clicking.
     */
    private fun RecyclerView.item(i: Int) = findViewHolderForAdapterPosition(i)!!.itemView
    /**
     * Display names of the adapter's non-title items in list order, so these indices need not
     * match adapter positions when title rows are present.
     */
    private fun BaseStatusFragment<*>.names() = mAdapter.nonTitleItems.map { it.name }
    /** Runs [action], then waits for the list it makes reload. */
    private fun BaseStatusFragment<*>.reloads(action: () -> Unit) {
        // Compared by identity below, so a reload whose contents equal the old list still ends the
        // wait, as long as mediaItems is replaced by a new object.
        val before = mAdapter.mediaItems
        action()
        idleUntil { mAdapter.mediaItems !== before }
        // Runs whatever the reload posted to the main looper after the list object changed.
        idle()
    }
    /**
     * Display names of every row in the fake media store, whatever table or folder it went into,
     * sorted so the order of saves does not matter.
     */
    private fun saved() = SavedStore.rows.map { it.getAsString("_display_name") }.sorted()

    /** The double-tap guard keeps its last tap across tests. */
    @Before
    fun forgetLastTap() {
        // The receiver is null because the field is static; zero puts the remembered last tap far
        // in the past.
        CommonUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
    }

    /**
     * Serves the name-to-age pairs, grants the tree, builds StatusActivity and waits until the
     * last Recent row has a view holder, so callers can click any row by position. With no files,
     * files.size - 1 is -1, the holder is never found, and the wait simply runs through its 100
     * tries.
     */
    private fun screen(vararg files: Pair<String, Int>): Pair<StatusActivity, RecentFragment> {
        StatusTree.serve(*files)
        StatusTree.grant()
        val activity = Robolectric.buildActivity(StatusActivity::class.java).setup().get()
        val recent = activity.supportFragmentManager.fragments.filterIsInstance<RecentFragment>().single()
        idleUntil { recent.getRecyclerView().findViewHolderForAdapterPosition(files.size - 1) != null }
        return activity to recent
    }

    private fun StatusActivity.saved(): SavedFragment {
        // Page 1 of the status pager is the Saved list.
        binding.vpStatus.currentItem = 1
        val saved = supportFragmentManager.fragments.filterIsInstance<SavedFragment>().single()
        // The wait ends only when the fragment is resumed and its adapter count equals the number
        // of store rows; runCatching turns a throw from reading mAdapter before it is ready into
        // null, so the loop keeps waiting.
        idleUntil { saved.isResumed && runCatching { saved.mAdapter.itemCount }.getOrNull() == SavedStore.rows.size }
        return saved
    }

    /**
     * Null when no viewer dialog is attached, and also when more than one is.
     */
    private fun StatusActivity.viewer() = supportFragmentManager.fragments.filterIsInstance<FileDetailsDialogFragment<*>>().singleOrNull()

    @Test
    fun statusTabOfTheMainScreenListsBothPagesAndATapAgainRefreshes() {
        StatusTree.serve("a.jpg" to 5)
        StatusTree.grant()
        val main = Robolectric.buildActivity(UltraMainActivity::class.java, Intent(app, UltraMainActivity::class.java)).setup().get()
        main.binding.tabLayout.getTabAt(1)!!.select()
        idle()
        // Tab 1 of the main screen holds the status saver, which hosts the Recent and Saved pages
        // as child fragments.
        val saver = main.mPagerAdapter.getItem(1) as StatusSaverFragment
        val recent = saver.childFragmentManager.fragments.filterIsInstance<RecentFragment>().single()
        idleUntil { recent.names().isNotEmpty() }
        // The permission panel is hidden because grant stored the tree before the activity was
        // built.
        assertEquals(View.GONE, saver.requireView().findViewById<View>(R.id.cl_permission).visibility)
        assertEquals(listOf("a.jpg"), recent.names())

        val tabs = saver.requireView().findViewById<TabLayout>(R.id.tab_layout)
        fun text(i: Int) = tabs.getTabAt(i)!!.customView!!.findViewById<TextView>(R.id.tab_item_text)
        assertEquals(listOf(app.getString(R.string.recent), app.getString(R.string.saved)), List(2) { text(it).text.toString() })
        // The selected tab's label is drawn larger than the other one.
        assertTrue(text(0).textSize > text(1).textSize)

        // b.jpg gets the current time as its modification time, so it sorts ahead of a.jpg, which
        // is 5 minutes old. It only shows after tab 0 is tapped again.
        File(StatusTree.statusDir, "b.jpg").writeText("b")
        tabs.getTabAt(0)!!.select()
        idleUntil { recent.names().size == 2 }
        assertEquals(listOf("b.jpg", "a.jpg"), recent.names())

        tabs.getTabAt(1)!!.select()
        val saved = saver.childFragmentManager.fragments.filterIsInstance<SavedFragment>().single()
        // Nothing has been saved yet, so the Saved page shows its empty view.
        idleUntil { saved.getEmptyView().visibility == View.VISIBLE }
        assertTrue(text(1).textSize > text(0).textSize)
    }

    @Test
    fun viewerDownloadsSharesAndRepostsARecentStatusAndDeletesASavedOne() {
        // List order is newest first: a.jpg, 5 minutes old, is at 0 and b.jpg, 10 minutes old, is
        // at 1.
        val (activity, recent) = screen("a.jpg" to 5, "b.jpg" to 10)
        recent.getRecyclerView().item(1).performClick()
        idleUntil { activity.viewer()?.view != null }
        var viewer = activity.viewer()!!.requireView()
        // For a Recent status this button is labelled Download; the same view reads Delete on the
        // Saved page.
        assertEquals(app.getString(R.string.download), viewer.findViewById<TextView>(R.id.tv_delete).text.toString())

        viewer.findViewById<View>(R.id.ll_delete).performClick()
        // The copy runs off the main thread, so the test waits for both the isSaved flag and a
        // non-empty file.
        idleUntil { recent.mAdapter.nonTitleItems.any { it.isSaved } && File(AppPaths.Save, "b.jpg").length() > 0 }
        // serve wrote each file's own name as its content, so the saved copy's text equals its
        // name.
        assertEquals("b.jpg", File(AppPaths.Save, "b.jpg").readText())
        assertEquals(listOf("b.jpg"), saved())
        // Only b.jpg, at position 1, is marked saved.
        assertEquals(listOf(false, true), recent.mAdapter.nonTitleItems.map { it.isSaved })

        val bUri = recent.mAdapter.nonTitleItems[1].uri
        viewer.findViewById<View>(R.id.ll_share).performClick()
        // Share goes out through a chooser whose EXTRA_INTENT carries an ACTION_SEND_MULTIPLE
        // intent, even for one file.
        val chooser = shadowOf(activity).nextStartedActivity
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.action)
        assertEquals(listOf(bUri), share.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.map { it.toString() })
        viewer.findViewById<View>(R.id.ll_repost).performClick()
        val repost = shadowOf(activity).nextStartedActivity
        // Repost addresses the messenger's package directly instead of going through a chooser.
        assertEquals("com.whatsapp", repost.`package`)
        assertEquals(listOf(bUri), repost.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.map { it.toString() })

        viewer.findViewById<View>(R.id.iv_back).performClick()
        idle()
        assertEquals(null, activity.viewer())
        // Closing the viewer leaves no back-stack entry behind.
        assertEquals(0, activity.supportFragmentManager.backStackEntryCount)

        val saved = activity.saved()
        saved.getRecyclerView().item(0).performClick()
        idleUntil { activity.viewer()?.view != null }
        viewer = activity.viewer()!!.requireView()
        assertEquals(app.getString(R.string.str_delete), viewer.findViewById<TextView>(R.id.tv_delete).text.toString())
        viewer.findViewById<View>(R.id.ll_delete).performClick()
        // SavedStore.delete drops the row and deletes its file, so both conditions have to hold.
        idleUntil { saved.mAdapter.itemCount == 0 && !File(AppPaths.Save, "b.jpg").exists() }
        assertEquals(listOf<String>(), saved())
        assertFalse(File(AppPaths.Save, "b.jpg").exists())
    }

    @Test
    fun viewerOpenedOnAPictureStopsAVideoSwipedAwayAndReleasesItsPlayerOnClose() {
        // a.jpg is at page 0 and the video b.mp4 is at page 1.
        val (activity, recent) = screen("a.jpg" to 5, "b.mp4" to 10)
        recent.getRecyclerView().item(0).performClick()
        idleUntil { activity.viewer()?.view != null }
        val viewer = activity.viewer()!!
        // scrollToPosition jumps without a settle callback, so the listener is called by hand with
        // SCROLL_STATE_IDLE to run the page-change handling.
        fun swipeTo(page: Int) {
            viewer.pagerView.scrollToPosition(page)
            idle()
            viewer.scrollListener.onScrollStateChanged(viewer.pagerView, RecyclerView.SCROLL_STATE_IDLE)
        }
        swipeTo(1)
        // Tapping the video page's cover starts playback.
        viewer.layoutManager.findViewByPosition(1)!!.findViewById<View>(R.id.iv_cover).performClick()
        idle()
        assertTrue(viewer.player.playWhenReady)
        swipeTo(0)
        // Swiping back to the picture clears playWhenReady on the shared player.
        assertFalse(viewer.player.playWhenReady)
        swipeTo(1)
        viewer.backButton.performClick()
        idle()
        assertEquals(null, activity.viewer())
        // The player reference is still held after close; its playback thread is given a second to
        // end.
        val playback = viewer.player.exoPlayer.playbackLooper.thread
        playback.join(1000)
        assertFalse(playback.isAlive)
    }

    @Test
    fun oneTapDownloadSavesThatStatusOnlyAndThenSaysSavedAlready() {
        val (_, recent) = screen("a.jpg" to 5, "b.jpg" to 10)
        val grid = recent.getRecyclerView()
        // The checkbox on row 0 (a.jpg, the newest) saves that status alone, and the list reloads.
        recent.reloads { grid.item(0).findViewById<View>(R.id.checkbox).performClick() }
        assertEquals("a.jpg", File(AppPaths.Save, "a.jpg").readText())
        assertEquals(listOf("a.jpg", "b.jpg"), recent.names())
        assertEquals(listOf("a.jpg"), saved())
        // The copy's two descriptors and the one the saved list opens for each row are closed.
        assertEquals(0, StatusTree.openDescriptors.get())

        // The checkbox of a saved item is activated; the test waits because the row is bound again
        // after the reload.
        idleUntil { grid.item(0).findViewById<View>(R.id.checkbox).isActivated }
        grid.item(0).findViewById<View>(R.id.checkbox).performClick()
        // A second tap on a saved item only shows a toast and adds no row.
        assertEquals(app.getString(R.string.str_saved_already), ShadowToast.getTextOfLatestToast())
        idle()
        assertEquals(listOf("a.jpg"), saved())
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun selectionToolbarActsOnTheRecentSelectionAsItWas() {
        // c.jpg, the oldest at 15 minutes, sits at position 2 and is saved first, so a later
        // selection includes one status that is already saved.
        val (activity, recent) = screen("a.jpg" to 5, "b.jpg" to 10, "c.jpg" to 15)
        val bar = activity.binding.toolBarView.mBinding
        val grid = recent.getRecyclerView()
        recent.reloads { grid.item(2).findViewById<View>(R.id.checkbox).performClick() }
        // The Saved page loads its list and holds no selection.
        val saved = activity.saved()
        // Back on the Recent page, the test waits for its reload.
        recent.reloads { activity.binding.vpStatus.currentItem = 0 }

        // The help icon opens a dialog with an open button and an OK button that must be reachable
        // on the 360x640dp screen.
        bar.ivHelp.performClick()
        idle()
        val course = ShadowDialog.getLatestDialog()
        assertTrue(course.findViewById<View>(R.id.tv_open) != null)
        assertWithinReach(course.findViewById(R.id.tv_ok))
        course.findViewById<View>(R.id.tv_ok).performClick()
        assertFalse(course.isShowing)

        grid.item(0).performLongClick()
        idle()
        assertTrue(activity.binding.toolBarView.isSelecting)
        // An already saved status cannot be selected; the tap only shows a toast.
        grid.item(2).performClick()
        assertEquals(app.getString(R.string.str_saved_already), ShadowToast.getTextOfLatestToast())
        grid.item(0).performClick()
        idle()
        assertEquals("1", bar.tvSelectedCount.text.toString())
        for (control in listOf(bar.tvSelectedCount, bar.ivSelectAll)) assertWithinReach(control)
        // Select all picks only a.jpg and b.jpg because c.jpg is already saved, and the Saved
        // page's selection stays empty.
        bar.ivSelectAll.performClick()
        idle()
        assertEquals(listOf("a.jpg", "b.jpg"), recent.mAdapter.selectedItems.map { it.name })
        assertEquals("2", bar.tvSelectedCount.text.toString())
        assertTrue(saved.mAdapter.selectedItems.isEmpty())

        bar.tvShare.performClick()
        idle()
        val share = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(2, share.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.size)
        bar.tvRepost.performClick()
        idle()
        val repost = shadowOf(activity).nextStartedActivity
        assertEquals("com.whatsapp", repost.`package`)
        assertEquals("*/*", repost.type)
        assertEquals(2, repost.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.size)

        // A double tap saves once; closing the selection at once does not change what is saved.
        bar.tvDownload.performClick()
        // The second tap lands within the double-tap guard of the first.
        bar.tvDownload.performClick()
        bar.ivClose.performClick()
        idle()
        assertFalse(activity.binding.toolBarView.isSelecting)
        assertFalse(recent.mAdapter.selectionMode)
        // Three rows are expected: c.jpg from earlier plus a.jpg and b.jpg. A duplicate save would
        // make four.
        idleUntil { saved().size == 3 && File(AppPaths.Save, "b.jpg").length() > 0 }
        idle()
        assertEquals(listOf("a.jpg", "b.jpg", "c.jpg"), saved())

        grid.item(1).performLongClick()
        idle()
        bar.ivSelectAll.performClick()
        idle()
        // A second select-all in a row clears the selection, and the count drops to 0.
        bar.ivSelectAll.performClick()
        idle()
        assertTrue(recent.mAdapter.selectedItems.isEmpty())
        assertEquals("0", bar.tvSelectedCount.text.toString())
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun savedStatusesAreDeletedAfterTheConfirmationThatCountsThem() {
        val (activity, recent) = screen("a.jpg" to 5, "b.jpg" to 10, "c.jpg" to 15)
        // One checkbox tap per row saves all three statuses.
        for (i in 0..2) recent.getRecyclerView().item(i).findViewById<View>(R.id.checkbox).performClick()
        idleUntil { saved().size == 3 && File(AppPaths.Save, "c.jpg").length() > 0 }
        val saved = activity.saved()
        val grid = saved.getRecyclerView()
        val bar = activity.binding.toolBarView.mBinding
        // Taps the toolbar delete button and returns the first message of the confirmation dialog,
        // whose wording depends on how many items are selected.
        fun askDelete(): String {
            assertWithinReach(bar.tvDelete)
            bar.tvDelete.performClick()
            return ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_msg_1).text.toString()
        }

        grid.item(0).performLongClick()
        idle()
        grid.item(0).performClick()
        idle()
        // With one item selected, the message uses the singular wording.
        assertEquals(app.getString(R.string.want_delete_this_status), askDelete())
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_cancel).performClick()
        // Cancel only dismisses the dialog; the store keeps all three rows.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        grid.item(1).performClick()
        idle()
        // The names are captured before confirming; which two they are depends on the order of the
        // Saved list.
        val doomed = saved.mAdapter.selectedItems.map { it.name }.sorted()
        assertEquals(app.getString(R.string.want_delete_these_statuses), askDelete())
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_delete).performClick()
        // Three saved minus two deleted leaves one row.
        idleUntil { saved().size == 1 }
        assertEquals(listOf("a.jpg", "b.jpg", "c.jpg") - doomed.toSet(), saved())
        assertFalse(File(AppPaths.Save, doomed[0]).exists())
    }
}
