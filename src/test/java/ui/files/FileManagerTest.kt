/*
 * Exercises the file manager screen under Robolectric: its image, video and document pages,
 * selection, share, export, delete, rename and the full-screen viewer. Each test empties the
 * FileData table and writes rows with matching files through row. It then starts the screen with a
 * FILE_TYPE extra and waits with idleUntil until the page's list has loaded from the IO
 * dispatcher. Assertions read the pages' media data, the files in the download folder, the table,
 * and the dialogs, toasts, popups and intents that Robolectric records. Taps that change selection
 * or open dialogs are followed by a main-looper idle, so posted updates run before the next check.
 */
package ui.files

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.net.Uri
import android.view.View
import android.provider.MediaStore
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import common.CommonUtils
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.AbsFileFragment
import com.velrabex.whatsappweb.scanner.dualapp.databinding.FragmentImageBinding
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.FileDetailsDialogFragment
import org.robolectric.shadows.ShadowToast
import android.widget.TextView
import app.filemanager.ToolBarActionHandler
import com.velrabex.whatsappweb.scanner.dualapp.ui.view.ToolBarView
import org.litepal.LitePal
import org.robolectric.shadows.ShadowDialog
import org.junit.Assert.assertFalse
import com.velrabex.whatsappweb.scanner.dualapp.data.db.FileData
import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.webfilemanager.FileManagerActivity
import com.whatscan.web.scanner.dual.app.velrabex.R
import config.AppPaths
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FileManagerTest {

    /** LitePal's stand-in keeps its database open across tests of one run. */
    @Before
    fun emptyTable() {
        // A null where clause deletes every row of the table, so each test starts with only its
        // own rows.
        LitePal.database(FileData::class.java).delete("filedata", null, null)
    }

    /**
     * Saves a downloaded row whose file exists on disk, holding its own name as content, after
     * making the parent folder. The MIME type depends only on whether the type is 4. The saved row
     * is returned so tests can read its path.
     */
    private fun row(name: String, type: Int, time: Long) = FileData().apply {
        fileName = name
        originFileName = name
        filePath = File(AppPaths.downloadPath, name).apply { parentFile!!.mkdirs(); writeText(name) }.path
        fileType = type
        mimeType = if (type == 4) "application/pdf" else "video/mp4"
        lastModifiedTime = time
        downloadSuc = true
        save()
    }

    /** Idles the main looper until [done] holds (the lists load on the IO dispatcher). */
    private fun idleUntil(done: () -> Boolean) {
        // Runs at most 100 rounds of 50 ms looper time plus a 20 ms sleep, about 5 s of looper
        // time. When the limit is hit it returns without failing, which leaves the next assertion
        // to fail.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun videosTabListsNewestFirstAndBackReturnsRotationSetting() {
        // Types 2 and 16 both list on the video page, while the type 4 document does not. Ordered
        // by lastModifiedTime 3000, 2000, 1000, the list reads status, new, old.
        row("old.mp4", 2, 1000)
        row("status.mp4", 16, 3000)
        row("new.mp4", 2, 2000)
        row("a.pdf", 4, 500)
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, FileManagerActivity::class.java).putExtra("FILE_TYPE", 2)
        val activity = Robolectric.buildActivity(FileManagerActivity::class.java, intent).setup().get()
        val videos = activity.videoFragment
        idleUntil { videos.isAdded && videos.view != null && videos.getMediaData().size == 3 }
        // FILE_TYPE 2 opens the pager on its second page, index 1.
        assertEquals(1, activity.binding.pager.currentItem)
        assertEquals(listOf("status.mp4", "new.mp4", "old.mp4"), videos.getMediaData().map { it.fileName })
        // Only the page in view loaded: the image page (no rows of its type) shows its empty view once opened.
        activity.binding.pager.currentItem = 0
        idleUntil { activity.imageFragment.view?.findViewById<TextView>(R.id.tv_tips) != null }
        assertEquals(app.getString(R.string.no_images_found),
            activity.imageFragment.view!!.findViewById<TextView>(R.id.tv_tips).text.toString())

        // Back finishes the screen with result code 2 under the default rotation setting. A
        // freshly started screen returns 1 once ACCELEROMETER_ROTATION is 1.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
        assertEquals(2, shadowOf(activity).resultCode)

        Settings.System.putInt(app.contentResolver, Settings.System.ACCELEROMETER_ROTATION, 1)
        val rotating = Robolectric.buildActivity(FileManagerActivity::class.java, intent).setup().get()
        rotating.onBackPressed()
        assertEquals(1, shadowOf(rotating).resultCode)
    }

    @Test
    fun selectedImagesAreSharedThenDeletedAfterPluralConfirmation() {
        // Types 1 and 8 both list on the image page. The type 4 document is there to show that it
        // survives the delete.
        val first = row("one.jpg", 1, 1000)
        val second = row("two.jpg", 8, 2000)
        row("a.pdf", 4, 500)
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, FileManagerActivity::class.java).putExtra("FILE_TYPE", 1)
        val activity = Robolectric.buildActivity(FileManagerActivity::class.java, intent).setup().get()
        val images = activity.imageFragment
        val grid = { images.mBaseBinding.imageList }
        idleUntil { images.view != null && grid().findViewHolderForAdapterPosition(1) != null }
        fun item(i: Int) = grid().findViewHolderForAdapterPosition(i)!!.itemView.findViewById<View>(R.id.cl_root)
        // The long press starts selection. Each later tap comes after an idle so the adapter has
        // rebound, and the end result is two items selected.
        item(0).performLongClick()
        for (i in 0..1) {
            shadowOf(Looper.getMainLooper()).idle()
            item(i).performClick()
        }
        assertEquals(2, images.getSelectedPosition())

        // Share sends both selected files in one ACTION_SEND_MULTIPLE wrapped in a chooser, and
        // the inner intent sits in EXTRA_INTENT.
        ToolBarActionHandler(activity).onToolbarAction(ToolBarView.Action.Share)
        val chooser = shadowOf(app).nextStartedActivity
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.action)
        val shared = send.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.map { it.lastPathSegment }
        assertEquals(setOf("one.jpg", "two.jpg"), shared.toSet())

        // With two items selected, the confirmation shows the plural message. tv_delete confirms,
        // and the wait covers the files being removed off the main thread.
        ToolBarActionHandler(activity).onToolbarAction(ToolBarView.Action.Delete)
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(app.getString(R.string.delete_multi_pic_tips),
            dialog.findViewById<TextView>(R.id.tv_msg_1).text.toString())
        dialog.findViewById<View>(R.id.tv_delete).performClick()
        idleUntil { images.getMediaData().isEmpty() && !File(second.filePath).exists() }
        assertFalse(File(first.filePath).exists() || File(second.filePath).exists())
        assertTrue(images.getMediaData().isEmpty())
        // Only rows of the selected page are removed, so the type 4 row stays.
        assertEquals(listOf("a.pdf"), LitePal.where("fileType = ?", "4").find(FileData::class.java).map { it.fileName })
    }

    private fun open(type: Int): FileManagerActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), FileManagerActivity::class.java).putExtra("FILE_TYPE", type)
        return Robolectric.buildActivity(FileManagerActivity::class.java, intent).setup().get()
    }

    /**
     * Returns the item view at adapter position i. It throws when that position has no bound
     * holder, so callers wait for one first.
     */
    private fun holder(fragment: AbsFileFragment<FragmentImageBinding>, i: Int) =
        fragment.mBaseBinding.imageList.findViewHolderForAdapterPosition(i)!!.itemView

    @Test
    fun pagesTakeTheirListObserversAlongWhenRemoved() {
        val activity = open(1)
        val pages = listOf(activity.imageFragment, activity.videoFragment, activity.docsFragment)
        // Each page is shown in turn and awaited until it reports isLoaded, so every page has
        // begun observing before the removal.
        for (i in 0..2) {
            activity.binding.pager.currentItem = i
            idleUntil { pages[i].isLoaded }
        }
        // commitNow removes all three pages at once. Afterwards none of the view model's four
        // LiveData may still have an observer, since one left over would keep a removed page.
        activity.supportFragmentManager.beginTransaction().apply { pages.forEach { remove(it) } }.commitNow()
        val model = activity.viewModel
        assertFalse(listOf(model.firstFileList, model.secondFileList, model.thirdFileList, model.statusEvent).any { it.hasObservers() })
    }

    @Test
    fun viewerPlaysAVideoSwipesSharesRepostsAndDeletesPageByPage() {
        row("v-old.mp4", 2, 1000)
        row("v-new.mp4", 2, 2000)
        val activity = open(2)
        val videos = activity.videoFragment
        idleUntil { videos.view != null && videos.mBaseBinding.imageList.findViewHolderForAdapterPosition(1) != null }
        // A tap opens the viewer (taps closer than 500 ms to an earlier one are dropped by design).
        fun openViewer(): FileDetailsDialogFragment<*> {
            // lastClickTime is a static field, hence the null receiver. Resetting it to 0 makes
            // the next tap count no matter how soon it follows the last one.
            CommonUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
            holder(videos, 0).findViewById<View>(R.id.cl_root).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // The viewer is found by the tag it was added under.
            return activity.supportFragmentManager.findFragmentByTag("SHOW_FRAGMENT_TAG") as FileDetailsDialogFragment<*>
        }
        // The viewer's back arrow closes it and leaves nothing on the back stack.
        val first = openViewer()
        first.backButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(first.isAdded)
        assertEquals(0, activity.supportFragmentManager.backStackEntryCount)
        val viewer = openViewer()
        // Position 0 holds the newer file, v-new, so the viewer opens on it.
        assertEquals("v-new.mp4", viewer.titleView.text.toString())
        assertEquals(activity.getString(R.string.str_delete), viewer.deleteText.text.toString())

        // Tapping the video's cover loads it into the player and plays it.
        idleUntil { viewer.layoutManager.findViewByPosition(0) != null }
        // The page view exists only after layout, hence the wait above.
        viewer.layoutManager.findViewByPosition(0)!!.findViewById<View>(R.id.iv_cover).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(viewer.isPlaying && viewer.player.playWhenReady)
        assertEquals(View.VISIBLE, viewer.textureView.visibility)
        assertEquals("v-new.mp4", viewer.player.exoPlayer.currentMediaItem!!.playbackProperties!!.uri.lastPathSegment)

        // Swiping to the next page shows its title and pauses the video.
        viewer.pagerView.scrollToPosition(1)
        shadowOf(Looper.getMainLooper()).idle()
        // scrollToPosition does not report a settled scroll by itself. The listener is therefore
        // told by hand that scrolling went idle, and the viewer reacts by showing the new page's
        // title and pausing.
        viewer.scrollListener.onScrollStateChanged(viewer.pagerView, RecyclerView.SCROLL_STATE_IDLE)
        assertEquals("v-old.mp4", viewer.titleView.text.toString())
        assertFalse(viewer.isPlaying || viewer.player.playWhenReady)

        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Share sends only the page in view, as a one-item stream list inside a chooser.
        viewer.shareLayout.performClick()
        val send = app.nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("v-old.mp4", send.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.single().lastPathSegment)
        // Repost starts an intent bound to a fixed package directly, with no chooser, carrying the
        // same single file.
        viewer.repostLayout.performClick()
        val repost = app.nextStartedActivity
        assertEquals("com.whatsapp", repost.`package`)
        assertEquals("v-old.mp4", repost.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.single().lastPathSegment)

        // Delete removes the shown file, its row and its page; the list behind reloads; the last delete closes the viewer.
        viewer.deleteLayout.performClick()
        // After the first delete the viewer shows v-new, the one page left. Deleting that one too
        // empties the type 2 rows and detaches the viewer.
        idleUntil { videos.getMediaData().size == 1 }
        assertEquals(listOf("v-new.mp4"), videos.getMediaData().map { it.fileName })
        assertFalse(File(AppPaths.downloadPath, "v-old.mp4").exists())
        assertEquals("v-new.mp4", viewer.titleView.text.toString())
        viewer.deleteLayout.performClick()
        idleUntil { videos.getMediaData().isEmpty() }
        assertTrue(LitePal.where("fileType = ?", "2").find(FileData::class.java).isEmpty())
        assertFalse(viewer.isAdded)
    }

    @Test
    fun documentOpensInAnotherAppAndIsRenamedThroughItsPopup() {
        row("report.v1.pdf", 4, 2000)
        row("taken.pdf", 4, 1000)
        val activity = open(4)
        val docs = activity.docsFragment
        idleUntil { docs.view != null && docs.mBaseBinding.imageList.findViewHolderForAdapterPosition(1) != null }
        // A tap on a document does not open the viewer. It starts an ACTION_VIEW intent carrying
        // the file's MIME type and a read grant.
        holder(docs, 0).findViewById<View>(R.id.cl_root).performClick()
        val view = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("application/pdf", view.type)
        assertEquals("report.v1.pdf", view.data!!.lastPathSegment)
        assertTrue(view.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)

        // The more icon opens a popup, and that popup's iv_bg entry opens the rename dialog.
        holder(docs, 0).findViewById<View>(R.id.iv_file_more).performClick()
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.iv_bg).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val name = dialog.findViewById<EditText>(R.id.et_name)
        // The suffix is what follows the last dot, and it stays.
        assertEquals("report.v1", name.text.toString())
        assertEquals(".pdf", dialog.findViewById<TextView>(R.id.tv_file_suffix).text.toString())
        fun rename(to: String) {
            name.setText(to)
            dialog.findViewById<View>(R.id.tv_delete).performClick()
        }
        // A blank name is refused with a toast.
        rename(" ")
        assertEquals(activity.getString(R.string.input_file_name_tips), ShadowToast.getTextOfLatestToast())
        // A name already taken in the folder is refused, and the dialog stays open for another
        // try.
        rename("taken")
        idleUntil { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.file_name_exists) }
        assertEquals(activity.getString(R.string.file_name_exists), ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)
        // A folder of that name blocks the move: failure is told and the record keeps the old name.
        File(AppPaths.downloadPath, "dir.pdf").mkdirs()
        rename("dir")
        idleUntil { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.file_not_found) }
        assertEquals(listOf("report.v1.pdf"), LitePal.where("fileName = ?", "report.v1.pdf").find(FileData::class.java).map { it.fileName })
        assertTrue(dialog.isShowing)
        // A free name moves the file and updates the list. It also closes the dialog and takes the
        // toolbar out of editing mode.
        rename("final")
        idleUntil { docs.getMediaData().any { it.fileName == "final.pdf" } }
        assertEquals(setOf("final.pdf", "taken.pdf"), docs.getMediaData().map { it.fileName }.toSet())
        assertTrue(File(AppPaths.downloadPath, "final.pdf").exists() && !File(AppPaths.downloadPath, "report.v1.pdf").exists())
        assertFalse(dialog.isShowing)
        assertFalse(activity.binding.toolBar.isEditing)
    }

    @Test
    fun selectedDocumentIsExportedThenDeletedAfterSingularConfirmation() {
        row("one.pdf", 4, 1000)
        row("keep.pdf", 4, 2000)
        val activity = open(4)
        val docs = activity.docsFragment
        idleUntil { docs.view != null && docs.mBaseBinding.imageList.findViewHolderForAdapterPosition(1) != null }
        // The long press and then one tap select position 0, which holds one.pdf as asserted
        // below. The toolbar then counts one selected item.
        holder(docs, 0).findViewById<View>(R.id.cl_root).performLongClick()
        shadowOf(Looper.getMainLooper()).idle()
        holder(docs, 0).findViewById<View>(R.id.cl_root).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("one.pdf", docs.getMediaData()[0].fileName)
        val bar = activity.binding.toolBar
        assertEquals("1", bar.mBinding.tvSelectedCount.text.toString())

        // Export copies the selected document of this tab into the public Download folder.
        val resolver = shadowOf(RuntimeEnvironment.getApplication().contentResolver)
        // Export writes through the content resolver: a single insert whose display name is the
        // selected file's name.
        bar.mBinding.tvExport.performClick()
        idleUntil { resolver.insertStatements.isNotEmpty() }
        val export = resolver.insertStatements.single().contentValues
        assertEquals("one.pdf", export.getAsString(MediaStore.Downloads.DISPLAY_NAME))

        // With one document selected, the singular message is shown. After confirming, only
        // keep.pdf remains and the toolbar leaves editing mode.
        bar.mBinding.tvDelete.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(activity.getString(R.string.delete_a_doc_tips), dialog.findViewById<TextView>(R.id.tv_msg_1).text.toString())
        dialog.findViewById<View>(R.id.tv_delete).performClick()
        idleUntil { docs.getMediaData().size == 1 }
        assertEquals(listOf("keep.pdf"), docs.getMediaData().map { it.fileName })
        assertFalse(File(AppPaths.downloadPath, "one.pdf").exists())
        assertFalse(bar.isEditing)
    }
}
