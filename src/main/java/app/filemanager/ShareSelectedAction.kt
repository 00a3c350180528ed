/*
 * Puts the current tab's selected URIs into one ACTION_SEND_MULTIPLE intent and opens a chooser
 * for it.
 */
package app.filemanager

import android.content.Intent
import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.webfilemanager.FileManagerActivity

class ShareSelectedAction(
    private val activity: FileManagerActivity
) {
    operator fun invoke() {
        val uris = activity.viewModel.getSelectedUris(activity.getTabType())
        val share = Intent(Intent.ACTION_SEND_MULTIPLE).apply {
            // The wildcard type covers a mix of images, videos and documents.
            type = "*/*"
            putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
        }

        activity.startActivity(Intent.createChooser(share, "Share"))
    }
}
