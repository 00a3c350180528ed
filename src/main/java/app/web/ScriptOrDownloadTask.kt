package app.web

import android.webkit.WebView
import app.model.DownloadRequest

/**
 * Runnable posted by the web page's bridge on the main thread; [kind] picks the job.
 * 3: [target] the page's WebView runs the script [arg];
 * 4: [target] the container hands the status image or video request [arg] to its fragment to download.
 */
class ScriptOrDownloadTask(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val arg: Any?) : Runnable {

    override fun run() {
        when (kind) {
            3 -> (target as WebView?)?.loadUrl(arg as String)
            4 -> (target as VelraBexContainer).controller.startDownload(arg as DownloadRequest)
        }
    }
}
