/*
 * Fills secondFileList with the scanner's videos, passing isBusy as loadVideos' flag and clearing
 * isBusy after a busy load.
 */
package app.filemanager

import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.webfilemanager.WebFileManagerViewModel

suspend fun WebFileManagerViewModel.getVideosCoroutine() {
        if (!this.isBusy) {
            secondFileList.value = fileScanner.loadVideos(false)
        } else {
            secondFileList.value = fileScanner.loadVideos(true)
            isBusy = false
        }
}
