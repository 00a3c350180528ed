/*
 * Looks up the request's original file name in the database off the main thread, stores the answer
 * on the request and notifies the web session.
 */
package app.download

import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.web.WebChatViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.model.DownloadRequest

/**
 * 检查文件是否已经下载
 */
suspend fun isDownloaded(viewModel: WebChatViewModel, request: DownloadRequest) {
    val isExist = withContext(Dispatchers.IO) {
        isFileExist(request.originFileName)
    }
    request.isDownloaded = isExist
    viewModel.webSession?.notifyFileChecked(request)
}
