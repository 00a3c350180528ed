package app.download

import com.velrabex.whatsappweb.scanner.dualapp.data.db.FileData
import org.litepal.LitePal

/**
 * 标记文件下载成功
 */
fun markDownloaded(fileData: FileData) {
    // Saves at once; the caller should run this off the main thread, as download does.
    fileData.downloadSuc = true
    fileData.save()
}

/**
 * 标记文件下载失败: the row written before the download goes, so the same file can be downloaded again
 */
fun markDownloadFailed(fileData: FileData) {
    LitePal.delete(FileData::class.java, fileData.id)
}
