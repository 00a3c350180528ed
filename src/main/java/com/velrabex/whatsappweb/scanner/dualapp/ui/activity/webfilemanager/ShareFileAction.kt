/*
 * When invoked, opens a chooser titled Share for the item's file, sent as a one-URI
 * ACTION_SEND_MULTIPLE intent; a path with no file opens nothing.
 */
package com.velrabex.whatsappweb.scanner.dualapp.ui.activity.webfilemanager

import android.content.Intent
import app.helper.FileProviderUtils
import model.FileItem
import java.io.File

class ShareFileAction(val activity: FileManagerActivity, val fileItem: FileItem) : () -> Unit {
    override fun invoke() {
        val file = File(fileItem.path)
        if (file.exists()) {
            val uris = arrayListOf(FileProviderUtils.getUri(activity, file))
            val intent = Intent(Intent.ACTION_SEND_MULTIPLE).apply {
                // The wildcard type keeps the intent from being narrowed to one MIME type.
                type = "*/*"
                putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
            }
            activity.startActivity(Intent.createChooser(intent, "Share"))
        }
    }
}
