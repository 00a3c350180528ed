/*
 * Follows the same pattern for images: firstFileList gets queryImages(true) once after a delete or
 * mode change has set isBusy, which is then cleared. Otherwise it gets queryImages(false).
 */
package app.filemanager

import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.webfilemanager.WebFileManagerViewModel

class GetImagesCoroutine(private val viewModel: WebFileManagerViewModel) {
    suspend fun run() {
        val isBusy = viewModel.isBusy
        val fileScanner = viewModel.fileScanner
        val firstFileList = viewModel.firstFileList
        if (!isBusy) {
            firstFileList.value = fileScanner.queryImages(false)
        } else {
            firstFileList.value = fileScanner.queryImages(true)
            viewModel.isBusy = false
        }
    }
}
