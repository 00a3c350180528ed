package app.download

import android.webkit.WebView
import app.model.DownloadRequest
import app.result.DownloadResult

/** The web chat page's side of downloads: it is told each result and each already-downloaded check. */
interface WebSession {
    var webView: WebView?

    fun onDownloadResult(result: DownloadResult)

    fun notifyFileChecked(request: DownloadRequest)
}
