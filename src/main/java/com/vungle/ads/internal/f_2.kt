package com.vungle.ads.internal

import android.webkit.WebView
import app.web.VelraBexContainer
import app.model.DownloadRequest

/**
 * Runnable posted by the web page's bridge on the main thread; [a] picks the job.
 * 3: [b] the page's WebView runs the script [c];
 * 4: [b] the container hands the status image or video request [c] to its fragment to download.
 */
class f_2(@JvmField val a: Int, @JvmField val b: Any?, @JvmField val c: Any?) : Runnable {

    override fun run() {
        when (a) {
            3 -> (b as WebView?)?.loadUrl(c as String)
            4 -> (b as VelraBexContainer).controller.startDownload(c as DownloadRequest)
        }
    }
}
