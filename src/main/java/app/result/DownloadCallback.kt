package app.result

/** Receives the outcome of one download, once. */
interface DownloadCallback {
    fun onResult(downloadResult: DownloadResult)
}
