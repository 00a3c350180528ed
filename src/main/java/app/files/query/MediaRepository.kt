package app.files.query

import com.velrabex.whatsappweb.scanner.dualapp.data.WebMediaData
import com.velrabex.whatsappweb.scanner.dualapp.data.db.FileData
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The file manager's downloaded files, read from the database on the IO dispatcher by the
 * [ImagesQuery], [VideosQuery] and [DocumentsQuery] bodies; null when there are none. The flag the
 * callers pass (set after a delete) asks for nothing different: every query reads afresh.
 */
class MediaRepository {

    suspend fun queryImages(isBusy: Boolean): List<WebMediaData>? = query(ImagesQuery(this, null))

    suspend fun loadVideos(isBusy: Boolean): List<WebMediaData>? = query(VideosQuery(this, null))

    suspend fun queryDocuments(isBusy: Boolean): List<WebMediaData>? =
        query(DocumentsQuery(this, null))

    @Suppress("UNCHECKED_CAST")
    private suspend fun query(body: Function2<CoroutineScope, Continuation<*>, Any?>): List<WebMediaData>? =
        withContext(Dispatchers.IO) {
            val scope = this
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> body.invoke(scope, continuation) }
                as List<WebMediaData>?
        }

    companion object {
        /** A list item for each stored file, marked missing when the file is gone from disk. */
        @JvmStatic
        fun mapFiles(repository: MediaRepository, files: List<FileData>): ArrayList<WebMediaData> {
            val result = ArrayList<WebMediaData>()
            for (file in files) {
                val item = WebMediaData(isChecked = false, fileExist = File(file.filePath).exists())
                item.id = file.id
                item.fileName = file.fileName
                item.filePath = file.filePath
                item.originFileName = file.originFileName
                item.downloadSuc = file.downloadSuc
                item.hash = file.hash
                item.fileType = file.fileType
                item.mimeType = file.mimeType
                item.lastModifiedTime = file.lastModifiedTime
                item.duration = file.duration
                result.add(item)
            }
            return result
        }
    }
}
