/*
 * When invoked, takes a FileProviderUtils URI for the item's file and passes it to
 * grantUriPermissions with the activity; a path with no file does nothing.
 */
package com.velrabex.whatsappweb.scanner.dualapp.ui.activity.webfilemanager

import app.helper.FileProviderUtils
import model.FileItem
import java.io.File

class MediaScanAction(val activity: FileManagerActivity, val fileItem: FileItem) : () -> Unit {
    override fun invoke() {
        val file = File(fileItem.path)
        if (file.exists()) {
            FileProviderUtils.grantUriPermissions(
                activity,
                arrayListOf(FileProviderUtils.getUri(activity, file))
            )
        }
    }
}
