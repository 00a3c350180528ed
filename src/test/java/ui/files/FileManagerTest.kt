package ui.files

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.net.Uri
import android.view.View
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
        LitePal.database(FileData::class.java).delete("filedata", null, null)
    }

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
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun videosTabListsNewestFirstAndBackReturnsRotationSetting() {
        row("old.mp4", 2, 1000)
        row("status.mp4", 16, 3000)
        row("new.mp4", 2, 2000)
        row("a.pdf", 4, 500)
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, FileManagerActivity::class.java).putExtra("FILE_TYPE", 2)
        val activity = Robolectric.buildActivity(FileManagerActivity::class.java, intent).setup().get()
        val videos = activity.videoFragment
        idleUntil { videos.isAdded && videos.view != null && videos.getMediaData().size == 3 }
        assertEquals(1, activity.binding.pager.currentItem)
        assertEquals(listOf("status.mp4", "new.mp4", "old.mp4"), videos.getMediaData().map { it.fileName })
        // Only the page in view loaded: the image page (no rows of its type) shows its empty view once opened.
        activity.binding.pager.currentItem = 0
        idleUntil { activity.imageFragment.view?.findViewById<TextView>(R.id.tv_tips) != null }
        assertEquals(app.getString(R.string.no_images_found),
            activity.imageFragment.view!!.findViewById<TextView>(R.id.tv_tips).text.toString())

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
        item(0).performLongClick()
        for (i in 0..1) {
            shadowOf(Looper.getMainLooper()).idle()
            item(i).performClick()
        }
        assertEquals(2, images.getSelectedPosition())

        ToolBarActionHandler(activity).onToolbarAction(ToolBarView.Action.Share)
        val chooser = shadowOf(app).nextStartedActivity
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.action)
        val shared = send.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.map { it.lastPathSegment }
        assertEquals(setOf("one.jpg", "two.jpg"), shared.toSet())

        ToolBarActionHandler(activity).onToolbarAction(ToolBarView.Action.Delete)
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(app.getString(R.string.delete_multi_pic_tips),
            dialog.findViewById<TextView>(R.id.tv_msg_1).text.toString())
        dialog.findViewById<View>(R.id.tv_delete).performClick()
        idleUntil { images.getMediaData().isEmpty() && !File(second.filePath).exists() }
        assertFalse(File(first.filePath).exists() || File(second.filePath).exists())
        assertTrue(images.getMediaData().isEmpty())
        assertEquals(listOf("a.pdf"), LitePal.where("fileType = ?", "4").find(FileData::class.java).map { it.fileName })
    }
}
