package app.model

/**
 * A file the web chat asks to download. originFileName is the key under which a finished
 * download is found again; fileType is 1 image, 2 video, 4 document, 8/16 status image/video,
 * or -1 to take it from the MIME type.
 */
class DownloadRequest @JvmOverloads constructor(
    val url: String,
    val mimeType: String,
    val fileName: String,
    val originFileName: String,
    var isDownloaded: Boolean = false
) {
    var fileType = -1
    var downloadType: Int by this::fileType
}
