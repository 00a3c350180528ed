/*
 * Resumes the suspended download coroutine with the downloader's result; calling it twice would
 * throw.
 */
package app.download

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import app.result.DownloadCallback
import app.result.DownloadResult

class DownloadResultCallback(private val continuation: Continuation<DownloadResult>) :
    DownloadCallback {

    override fun onResult(downloadResult: DownloadResult) {
        continuation.resume(downloadResult)
    }
}
