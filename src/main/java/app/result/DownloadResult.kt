package app.result

import app.model.DownloadRequest

/**
 * How a download ended: status 16 started, 1 done, 2 failed, 4 already downloaded; the file's
 * type and, once written, its hash.
 */
class DownloadResult(val status: Int, val fileType: Int, var request: DownloadRequest?) {
    var hash = ""
}
