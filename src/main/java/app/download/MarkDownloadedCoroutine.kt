package app.download

import com.velrabex.whatsappweb.scanner.dualapp.data.db.FileData

/**
 * 标记文件下载成功
 */
fun markDownloaded(fileData: FileData) {
    // Saves at once; the caller should run this off the main thread, as download does.
    fileData.downloadSuc = true
    fileData.save()
}
