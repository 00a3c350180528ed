/*
 * On a true normal-mode value, it leaves edit mode and sets isBusy for the next list query; false
 * and null are ignored.
 */
package app.filemanager

import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.webfilemanager.FileManagerActivity

class ModeChangeHandler(
    private val activity: FileManagerActivity
) : (Boolean?) -> Unit {
    override operator fun invoke(normalMode: Boolean?) {
        if (normalMode == true) {
            activity.viewModel.toggleEditMode(false)
            activity.viewModel.isBusy = true
        }
    }
}
