package app.blob

import app.result.DownloadCallback

/** Saves a file the web page offers under [fileName] in the download folder and reports the result. */
interface DownloadManager {
    fun download(url: String, fileName: String, fileType: Int, callback: DownloadCallback)
}
