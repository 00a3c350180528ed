/*
 * Builds and saves the database record for a download before it starts, placing it under the
 * download directory and filling in a file type when the request leaves it unset.
 */
package app.download

import com.velrabex.whatsappweb.scanner.dualapp.data.db.FileData
import config.AppPaths
import java.io.File
import app.model.DownloadRequest
import analytics.AnalyticsLogger

/**
 * 创建文件数据
 */
fun createFileData(request: DownloadRequest): FileData {
    val filePath = "${AppPaths.downloadPath}${File.separator}${request.fileName}"
    val fileData = FileData()
    fileData.fileName = request.fileName
    fileData.filePath = filePath
    fileData.originFileName = request.originFileName
    fileData.mimeType = request.mimeType
    fileData.lastModifiedTime = System.currentTimeMillis()
    var fileType: Int = request.fileType
    // Type -1 means unset, so the type comes from the MIME major type: "video/mp4" gives 2,
    // "image/png" gives 1 and anything else gives 4, each with its own event.
    if (fileType == -1) {
        // A MIME type without '/' (processHeader passes "" for none) counts as a document.
        val mime = request.mimeType.substringBefore("/", "")
        if ("image" == mime) {
            fileType = 1
            AnalyticsLogger.logEvent("click_download_file", "image")
        } else if ("video" == mime) {
            fileType = 2
            AnalyticsLogger.logEvent("click_download_file", "video")
        } else {
            fileType = 4
            AnalyticsLogger.logEvent("click_download_file", "doc")
        }
    }
    fileData.fileType = fileType
    fileData.duration = 0L
    fileData.downloadSuc = false
    // The row is saved with downloadSuc false, and the download flow later either marks it
    // downloaded or deletes it.
    fileData.save()
    return fileData
}
