/*
 * Renames a stored document by first checking that its record exists and the new name is free,
 * then moving the file into AppPaths.appFolder, saving the record and renaming the matching
 * Downloads entry. Each outcome is emitted on statusEvent through renameState.state: 8 for a
 * missing record, a missing file or a failed move, 4 for a name clash, and 2 on success.
 */
package app.filemanager

import android.content.ContentUris
import android.content.ContentValues
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import config.AppPaths
import com.velrabex.whatsappweb.scanner.dualapp.WhatsAppWebApplication
import com.velrabex.whatsappweb.scanner.dualapp.data.db.FileData
import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.webfilemanager.WebFileManagerViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

suspend fun WebFileManagerViewModel.renameFileCoroutine(renameState: DocRenameData) {
    val fileData = withContext(Dispatchers.IO) {
        queryDocByName(renameState.originFileName)
    }
    if (fileData == null) {
        renameState.state = 8
        statusEvent.value = renameState
        return
    }
    val newFileData = withContext(Dispatchers.IO) {
        queryDocByName(renameState.newFileName)
    }
    // A stored document already holding the new name stops the rename with state 4 before anything
    // is changed.
    if (newFileData != null) {
        renameState.state = 4
        statusEvent.value = renameState
        return
    }
    val oldFileName = fileData.fileName
    val oldFile = File(fileData.filePath)
    if (!oldFile.exists()) {
        renameState.state = 8
        statusEvent.value = renameState
        return
    }
    // The new path always lies under AppPaths.appFolder, whichever folder held the old file.
    val filePath = AppPaths.appFolder + File.separator + renameState.newFileName
    fileData.fileName = renameState.newFileName
    fileData.filePath = filePath
    // A move that fails (another volume, target not writable) keeps the record and reports failure.
    if (!oldFile.renameTo(File(fileData.filePath))) {
        renameState.state = 8
        statusEvent.value = renameState
        return
    }
    withContext(Dispatchers.IO) {
        fileData.save()
    }
    // Success is emitted, with the new path as message, before the Downloads entry is touched.
    renameState.message = fileData.filePath
    renameState.state = 2
    statusEvent.value = renameState
    val newName = fileData.fileName
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val context = WhatsAppWebApplication.getContext()
        val resolver = context.contentResolver
        var localUri: Uri? = null
        // On Android 11 and later, the Downloads entry is found through MediaStore by its old
        // display name, and with several matches the last row's id wins.
        resolver.query(MediaStore.Downloads.EXTERNAL_CONTENT_URI, null,
            MediaStore.Downloads.DISPLAY_NAME + "=?", arrayOf(oldFileName), null).use { cursor ->
            while (cursor?.moveToNext() == true) {
                val id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Downloads._ID))
                cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Downloads.DISPLAY_NAME))
                localUri = ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI, id)
            }
        }
        val values = ContentValues()
        values.put(MediaStore.Downloads.OWNER_PACKAGE_NAME, context.packageName)
        values.put(MediaStore.Downloads.DISPLAY_NAME, newName)
        // If no entry matched, localUri stays null and nothing is updated.
        localUri?.let { resolver.update(it, values, null, null) }
    } else {
        // Older versions rename the copy in the public Downloads folder directly, and only when a
        // file with the old name exists there.
        val newDir = Environment.getExternalStorageDirectory().path + "/" +
                Environment.DIRECTORY_DOWNLOADS + AppPaths.legacyFolder
        val oldDocFile = File("$newDir/$oldFileName")
        val newDocFile = File("$newDir/$newName")
        if (oldDocFile.exists()) {
            oldDocFile.renameTo(newDocFile)
        }
    }
}
