package ui.files

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.widget.TextView
import com.velrabex.whatsappweb.scanner.dualapp.data.db.FileData
import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.webfilemanager.FileManagerActivity
import com.whatscan.web.scanner.dual.app.velrabex.R
import config.AppPaths
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
}
