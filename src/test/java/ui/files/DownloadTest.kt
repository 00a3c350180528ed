package ui.files

import android.content.Intent
import android.os.Looper
import android.util.Base64
import android.webkit.WebView
import app.blob.BlobDownloader
import com.velrabex.whatsappweb.scanner.dualapp.data.db.FileData
import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.webfilemanager.FileManagerActivity
import config.AppPaths
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ui.web.open
import ui.web.parser
import java.io.File
import java.security.MessageDigest
import java.time.Duration

/** Downloads from the web chat: the page hands a status picture or video on, its blob comes back through the bridge. */
@RunWith(RobolectricTestRunner::class)
class DownloadTest {

    /** Idles the main looper until [done] holds (the download checks run on the IO dispatcher). */
    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(20)
        }
    }

    private fun rows(name: String) = LitePal.where("fileName = ?", name).find(FileData::class.java)

    /** The id the blob downloader's script for [url] hands back with the page's data, once the script ran. */
    private fun blobRequestId(web: WebView, url: String): Int {
        idleUntil { shadowOf(web).lastEvaluatedJavascript?.contains("fetch('$url')") == true }
        return Regex("onBlobData\\((\\d+),").find(shadowOf(web).lastEvaluatedJavascript)!!.groupValues[1].toInt()
    }

    @Test
    fun statusImageIsSavedFromThePageBlobAndListedInTheFileManager() {
        val (_, fragment) = open()
        val web = fragment.webView!!
        val key = "st${System.nanoTime()}"
        parser(fragment).findStatusImgSrc("blob:https://web.whatsapp.com/$key")
        val id = blobRequestId(web, "blob:https://web.whatsapp.com/$key")
        assertTrue(shadowOf(web).lastLoadedUrl.contains("onDownloadResult") && shadowOf(web).lastLoadedUrl.contains(",16)"))
        val bytes = "picture $key".toByteArray()
        (shadowOf(web).getJavascriptInterface("blobDownloader") as BlobDownloader)
            .onBlobData(id, Base64.encodeToString(bytes, Base64.NO_WRAP))
        idleUntil { shadowOf(web).lastLoadedUrl.contains(",1)") }

        val row = rows("$key.jpg").single()
        assertTrue(row.downloadSuc)
        assertEquals(8, row.fileType)
        assertEquals(MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02x".format(it) }, row.hash)
        assertEquals(String(bytes), File(AppPaths.downloadPath, "$key.jpg").readText())
        assertTrue(shadowOf(web).lastLoadedUrl.contains("onDownloadResult"))

        // The file manager opened afterwards lists the new download on its Images tab.
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, FileManagerActivity::class.java).putExtra("FILE_TYPE", 1)
        val images = Robolectric.buildActivity(FileManagerActivity::class.java, intent).setup().get().imageFragment
        idleUntil { images.view != null && images.getMediaData().any { it.fileName == "$key.jpg" } }
        assertTrue(images.getMediaData().any { it.fileName == "$key.jpg" && it.fileType == 8 })
    }

    @Test
    fun failedOrNonBlobStatusVideoIsReportedAsFailedAndLeavesNoRow() {
        val (_, fragment) = open()
        val web = fragment.webView!!
        val key = "sv${System.nanoTime()}"
        parser(fragment).findStatusVideoSrc("blob:https://web.whatsapp.com/$key")
        val id = blobRequestId(web, "blob:https://web.whatsapp.com/$key")
        assertEquals(1, rows("$key.mp4").size)
        (shadowOf(web).getJavascriptInterface("blobDownloader") as BlobDownloader).onBlobFailed(id)
        idleUntil { shadowOf(web).lastLoadedUrl.contains(",2)") }
        // The row written before the download goes again, so no broken entry stays and the file can be fetched anew.
        assertTrue(rows("$key.mp4").isEmpty())
        assertTrue(shadowOf(web).lastLoadedUrl.contains(",2)"))

        // A source that is not a blob of the page is refused before anything is written or fetched.
        val script = shadowOf(web).lastEvaluatedJavascript
        val told = shadowOf(web).lastLoadedUrl
        parser(fragment).findStatusVideoSrc("https://media.example.org/$key-2")
        idleUntil { shadowOf(web).lastLoadedUrl != told }
        assertTrue(shadowOf(web).lastLoadedUrl.contains("onDownloadResult") && shadowOf(web).lastLoadedUrl.contains(",2)"))
        assertEquals(script, shadowOf(web).lastEvaluatedJavascript)
        assertTrue(rows("$key-2.mp4").isEmpty())
        assertFalse(File(AppPaths.downloadPath, "$key-2.mp4").exists())
    }

    @Test
    fun chatFileOfferedByThePageIsSavedOnceAndAPlainLinkIsRefused() {
        val (_, fragment) = open()
        val web = fragment.webView!!
        val name = "doc${System.nanoTime()}.pdf"
        val offer = { url: String, file: String ->
            shadowOf(web).downloadListener.onDownloadStart(url, "", "attachment; filename=\"$file\"", "application/pdf", 3L)
        }
        offer("blob:https://web.whatsapp.com/a1", name)
        (shadowOf(web).getJavascriptInterface("blobDownloader") as BlobDownloader)
            .onBlobData(blobRequestId(web, "blob:https://web.whatsapp.com/a1"), Base64.encodeToString("pdf".toByteArray(), Base64.NO_WRAP))
        idleUntil { shadowOf(web).lastLoadedUrl.contains("'$name',1)") }
        // The type comes from the MIME type: a document.
        assertEquals(4, rows(name).single().fileType)
        assertEquals("pdf", File(AppPaths.downloadPath, name).readText())

        // The same file offered again (under a new blob) is already there; the page is told so.
        offer("blob:https://web.whatsapp.com/a2", name)
        idleUntil { shadowOf(web).lastLoadedUrl.contains("'$name',4)") }
        assertTrue(shadowOf(web).lastLoadedUrl.contains("'$name',4)"))
        assertEquals(1, rows(name).size)

        // A file offered without a MIME type is kept as a document.
        shadowOf(web).downloadListener.onDownloadStart("blob:https://web.whatsapp.com/a3", "", "attachment; filename=\"n$name\"", null, 3L)
        val id = blobRequestId(web, "blob:https://web.whatsapp.com/a3")
        assertEquals(4, rows("n$name").single().fileType)
        (shadowOf(web).getJavascriptInterface("blobDownloader") as BlobDownloader).onBlobFailed(id)
        idleUntil { shadowOf(web).lastLoadedUrl.contains("'n$name',2)") }

        // Only the page's blobs are downloaded: a plain link is refused and nothing is written.
        offer("https://example.org/files/x$name", "x$name")
        idleUntil { shadowOf(web).lastLoadedUrl.contains("'x$name',2)") }
        assertTrue(shadowOf(web).lastLoadedUrl.contains("'x$name',2)"))
        assertTrue(rows("x$name").isEmpty())
    }
}
