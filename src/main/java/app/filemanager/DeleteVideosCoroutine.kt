/*
 * Does for the second list what DeleteImagesCoroutine does for the first: it removes the entry at
 * one index, deletes that file and its FileData row, and writes the list back.
 */
package app.filemanager

import app.utils.FileUtils
import com.velrabex.whatsappweb.scanner.dualapp.data.WebMediaData
import com.velrabex.whatsappweb.scanner.dualapp.data.db.FileData
import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.webfilemanager.WebFileManagerViewModel
import org.litepal.LitePal

class DeleteVideosCoroutine(
    private val viewModel: WebFileManagerViewModel,
    private val position: Int
) {
    suspend fun run() {
        val list = viewModel.secondFileList.value as List<WebMediaData>
        if (list.isNotEmpty() && position in 0 until list.size) {
            // isBusy is set here before the removal, while the image path sets it afterwards.
            viewModel.isBusy = true
            val toRemove = (list as? ArrayList<WebMediaData>)?.removeAt(position)
            if (toRemove != null) {
                FileUtils.deleteFile(toRemove.filePath)
                LitePal.delete(FileData::class.java, toRemove.id)
            }
            viewModel.secondFileList.value = list
        }
    }
}
