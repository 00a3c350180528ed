package app.blob

import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.webkit.JavascriptInterface
import android.webkit.WebView
import app.result.DownloadCallback
import app.result.DownloadResult
import config.AppPaths
import java.io.File
import java.security.MessageDigest

/**
 * Downloads a page's blob: URL. Only the page can read a blob, so a script fetches it, reads it as
 * base64 and hands it back through the "blobDownloader" interface; the bytes are written to the
 * download folder and the callback gets status 1 (with the content's MD5 hash) or 2.
 */
class BlobDownloader(private val webView: WebView) : DownloadManager {
    private val pending = HashMap<Int, Pair<String, DownloadCallback>>()
    private var nextId = 0
    private val mainHandler = Handler(Looper.getMainLooper())

    init {
        webView.addJavascriptInterface(this, "blobDownloader")
    }

    override fun download(url: String, fileName: String, fileType: Int, callback: DownloadCallback) {
        val id = synchronized(pending) { nextId++.also { pending[it] = Pair("$fileName\n$fileType", callback) } }
        val quoted = url.replace("\\", "\\\\").replace("'", "\\'")
        webView.evaluateJavascript(
            "(function(){fetch('$quoted').then(function(r){return r.blob();}).then(function(b){" +
                "var f=new FileReader();f.onloadend=function(){blobDownloader.onBlobData($id,f.result.split(',')[1]||'');};" +
                "f.readAsDataURL(b);}).catch(function(){blobDownloader.onBlobFailed($id);});})()", null
        )
    }

    @JavascriptInterface
    fun onBlobData(id: Int, base64: String) {
        val (key, callback) = synchronized(pending) { pending.remove(id) } ?: return
        val (fileName, fileType) = key.split("\n").let { it[0] to it[1].toInt() }
        val result = try {
            val bytes = Base64.decode(base64, Base64.DEFAULT)
            val file = File(AppPaths.downloadPath, fileName)
            file.parentFile?.mkdirs()
            file.writeBytes(bytes)
            DownloadResult(1, fileType, null).apply {
                hash = MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02x".format(it) }
            }
        } catch (e: Exception) {
            DownloadResult(2, fileType, null)
        }
        mainHandler.post { callback.onResult(result) }
    }

    @JavascriptInterface
    fun onBlobFailed(id: Int) {
        val (key, callback) = synchronized(pending) { pending.remove(id) } ?: return
        mainHandler.post { callback.onResult(DownloadResult(2, key.substringAfter("\n").toInt(), null)) }
    }
}
