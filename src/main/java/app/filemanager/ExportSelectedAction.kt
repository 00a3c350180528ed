/*
 * Hands the URIs selected on the current tab to FileProviderUtils.exportFiles, together with the
 * activity.
 */
package app.filemanager

import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.webfilemanager.FileManagerActivity
import app.helper.FileProviderUtils

class ExportSelectedAction(
    private val activity: FileManagerActivity
) {
    operator fun invoke() {
        FileProviderUtils.exportFiles(activity, activity.viewModel.getSelectedUris(activity.getTabType()))
    }
}
