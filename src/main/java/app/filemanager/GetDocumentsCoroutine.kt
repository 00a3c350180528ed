/*
 * Refreshes the third list from the file scanner by passing isBusy's value to queryDocuments. A
 * busy query then clears the flag, so one busy request affects only one refresh.
 */
package app.filemanager

import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.webfilemanager.WebFileManagerViewModel

class GetDocumentsCoroutine(private val viewModel: WebFileManagerViewModel) {
    suspend fun run() {
        val isBusy = viewModel.isBusy
        val fileScanner = viewModel.fileScanner
        val thirdFileList = viewModel.thirdFileList
        if (!isBusy) {
            thirdFileList.value = fileScanner.queryDocuments(false)
        } else {
            thirdFileList.value = fileScanner.queryDocuments(true)
            viewModel.isBusy = false
        }
    }
}
