/*
 * Runs one in-page download end to end and reports every outcome to the view model's web session.
 * Only blob URLs whose file name resolves inside the download directory go ahead, and requests
 * already recorded by original name are refused. A pending database row is then written, and the
 * download is handed to the web settings, whose callback resumes the coroutine. Failed or
 * duplicate results drop the row. A success whose file is on disk may get a duration for some
 * types and is then marked downloaded.
 */
package app.download

import android.media.MediaMetadataRetriever
import android.text.TextUtils
import com.velrabex.whatsappweb.scanner.dualapp.data.db.FileData
import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.web.WebChatViewModel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.model.DownloadRequest
import app.result.DownloadResult
import analytics.AnalyticsLogger
import config.AppPaths
import kotlin.coroutines.suspendCoroutine

/**
 * 检查文件名是否位于下载目录内
 */
private fun isInDownloadDir(fileName: String): Boolean {
    // Canonical paths resolve ".." and symbolic links, so a name like "../x" lands outside base
    // and is rejected, and a name that resolves to base itself is rejected too.
    val base = File(AppPaths.downloadPath).canonicalFile
    val target = File(base, fileName).canonicalFile
    return target != base && target.toPath().startsWith(base.toPath())
}

/**
 * 下载文件
 */
suspend fun download(viewModel: WebChatViewModel, originRequest: DownloadRequest) {
    val originUrl = originRequest.url
    if (originUrl.startsWith("blob")) {
        // An empty name, or one that escapes the download directory, ends here with status 2 and
        // file type -1.
        if (originRequest.fileName.isEmpty()
            || !withContext(Dispatchers.IO) { isInDownloadDir(originRequest.fileName) }) {
            //文件名为空或不在下载目录内
            viewModel.webSession?.onDownloadResult(
                DownloadResult(
                    2,
                    -1,
                    originRequest
                )
            )
            return
        }
    } else {
        //文件地址不是blob地址
        viewModel.webSession?.onDownloadResult(
            DownloadResult(
                2,
                -1,
                originRequest
            )
        )
        return
    }
    // Duplicates are matched by original file name in the database, not by checking the disk.
    if (withContext(Dispatchers.IO) {
            isFileExist(originRequest.originFileName)
        }) {
        //文件已经存在
        viewModel.webSession?.onDownloadResult(
            DownloadResult(
                4,
                -1,
                originRequest
            )
        )
        return
    }
    //下载准备
    viewModel.webSession?.onDownloadResult(
        DownloadResult(
            16,
            -1,
            originRequest
        )
    )
    //创建下载数据
    val fileData = withContext(Dispatchers.IO) {
        createFileData(originRequest)
    }
    val fileType = fileData.fileType
    val fileName = fileData.fileName
    // Suspends until DownloadResultCallback fires; webSettings must be non-null here or the call
    // throws, and if the callback never fires the coroutine stays suspended.
    val result = suspendCoroutine {
        viewModel.webSettings!!.download(
            originUrl, fileName, fileType, DownloadResultCallback(it)
        )
    }
    // Statuses 2 and 4 from the downloader end in failure: the pending row is deleted and the
    // original request is put back on the result before reporting. Any other status goes to the
    // success branch.
    if (result.status == 2
        || result.status == 4) {
        //下载失败 / 已存在 返回回去
        if (result.status == 4
            && (fileType == 8 || fileType == 16)) {
            AnalyticsLogger.logEvent(
                "success_download_status",
                "repeat"
            )
        }
        //更新下载失败数据
        withContext(Dispatchers.IO) {
            markDownloadFailed(fileData)
        }
        result.request = originRequest
        viewModel.webSession?.onDownloadResult(result)
    } else {
        val fileHash = result.hash
        //下载成功 需要进一步检查文件是否存在
        fileData.hash = fileHash
        // A reported success still needs the file at the row's path; otherwise the row is deleted
        // and status 2 is sent.
        val file = File(fileData.filePath)
        file.exists()
        if (file.exists()) {
            if (fileType == 2 || fileType == 16) {
                withContext(Dispatchers.IO) {
                    val mediaMetadataRetriever = MediaMetadataRetriever()
                    try {
                        mediaMetadataRetriever.setDataSource(fileData.filePath)
                        // 获取视频时长（以毫秒为单位）
                        val durationStr = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                        // An empty or non-numeric duration is stored as -1. If extraction throws,
                        // the duration stays 0 from createFileData and the record is still marked
                        // downloaded.
                        fileData.duration = if (TextUtils.isEmpty(durationStr) || !TextUtils.isDigitsOnly(durationStr)) {
                            -1L
                        } else {
                            durationStr?.toLong() ?: 0L
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    } finally {
                        // 释放MediaMetadataRetriever资源
                        mediaMetadataRetriever.release()
                    }
                }
            }
            //更新下载成功数据
            withContext(Dispatchers.IO) {
                markDownloaded(fileData)
            }
            // Types 8 and 16 log a status event tagged "new"; all other types log a plain success
            // event.
            if (fileType != 8
                && fileType != 16) {
                AnalyticsLogger.logEvent("success_download")
            } else {
                AnalyticsLogger.logEvent(
                    "success_download_status",
                    "new"
                )
            }
            viewModel.webSession?.onDownloadResult(
                DownloadResult(
                    1,
                    fileType,
                    originRequest
                )
            )
        } else {
            withContext(Dispatchers.IO) {
                markDownloadFailed(fileData)
            }
            viewModel.webSession?.onDownloadResult(
                DownloadResult(
                    2,
                    fileType,
                    originRequest
                )
            )
        }
    }
}
