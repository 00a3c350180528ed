/*
 * Removes the image at one index from the view model's first list, deletes its file and its
 * FileData row by id, writes the shortened list back, and sets isBusy so the next
 * GetImagesCoroutine run queries with true.
 */
package app.filemanager

import app.utils.FileUtils
import com.velrabex.whatsappweb.scanner.dualapp.data.WebMediaData
import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.webfilemanager.WebFileManagerViewModel
import org.litepal.LitePal
import com.velrabex.whatsappweb.scanner.dualapp.data.db.FileData

class DeleteImagesCoroutine(
    private val viewModel: WebFileManagerViewModel,
    private val position: Int
) {
    suspend fun run() {
        val list = viewModel.firstFileList.value as List<WebMediaData>
        // An empty list or an index outside 0 until size leaves the list, the files and isBusy
        // unchanged.
        if (list.isNotEmpty() && position in 0 until list.size) {
            val toDelete = (list as? ArrayList<WebMediaData>)?.removeAt(position)

            if (toDelete != null) {
                FileUtils.deleteFile(toDelete.filePath)
                LitePal.delete(FileData::class.java, toDelete.id)
            }

            viewModel.isBusy = true
            viewModel.firstFileList.value = list
        }
    }
}
