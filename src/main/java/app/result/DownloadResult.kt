package app.result

import app.model.DownloadRequest

/**
 * The outcome of a web download: [status] 1 done, 2 failed, 4 already there, 16 starting;
 * [fileType] the saved file's type (-1 when none); [hash] the downloaded content's hash.
 */
class DownloadResult(val status: Int, fileType: Int, var request: DownloadRequest?) {
    var hash: String = ""
}
