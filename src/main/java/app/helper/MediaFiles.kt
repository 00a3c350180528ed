/*
 * Offers the app's media-file helpers: listing saved images and videos, checking and asking for
 * access to the messenger's media folder, copying a file into MediaStore and reading video
 * lengths. Most paths split on API 30. From there media is reached through content URIs and
 * MediaStore rows. Below it, media is reached through plain file paths and runtime storage
 * permissions. listMedia hands off to queryMediaStore or listDirectoryMedia; both build MediaFile
 * objects and read video length with MediaMetadataRetriever. insertMedia first creates a
 * MediaStore row and then streams the bytes into it through copyFile, deleting the row again if
 * that fails.
 */
package app.helper

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.content.UriPermission
import android.content.pm.PackageManager
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.TextUtils
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.StatusSaverFragment
import com.velrabex.whatsappweb.scanner.dualapp.WhatsAppWebApplication
import config.AppPaths
import app.media.FileDateComparator
import app.media.MediaChecker
import app.media.MediaFile
import com.permissionx.guolindev.PermissionX
import app.media.MediaFileDateComparator
import app.listeners.SharedCallback
import java.io.File
import java.io.FileDescriptor
import java.io.FileFilter
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Collections
import java.util.Date
import java.util.Locale

/**
 * Holds no fields of its own; the shared pieces are the application instance's content resolver
 * and preferences, and insertMedia locks on this object so that two inserts never run at once.
 */
object MediaFiles {

    /**
     * Copies until end of stream in 8 KB chunks, and both streams are closed by use. Errors are
     * logged and thrown on, so the caller can drop a partly written destination.
     */
    fun copyFile(src: FileDescriptor?, dest: FileDescriptor?) {
        try {
            FileInputStream(src).use { `in` ->
                FileOutputStream(dest).use { out ->
                    val buf = ByteArray(8192)
                    var len: Int
                    // read returns -1 only at end of stream, so each pass writes exactly the len
                    // bytes just read (0 to 8192), never the stale tail of buf.
                    while (`in`.read(buf).also { len = it } != -1) {
                        out.write(buf, 0, len)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Rethrowing matters to insertMedia, whose catch deletes the half-written MediaStore
            // row only if the failure reaches it.
            throw e
        }
    }

    /**
     * @param path absolute path of the file or folder
     * @return true if successfully deleted, false otherwise
     */
    fun deleteRecursively(path: String): Boolean {
        // Walks depth first and stops at the first child that cannot be removed, so a failure can
        // leave the tree partly deleted; a path that does not exist counts as success.
        val file = File(path)
        if (file.exists()) {
            if (file.isDirectory) {
                for (f in file.listFiles()!!) {
                    // Each child path is rebuilt from the parent string plus the child's name, so
                    // the recursion always works on strings and never reuses the File objects.
                    val childPath = "$path${File.separator}${f.name}"
                    if (!deleteRecursively(childPath)) {
                        return false
                    }
                }
            }
            // Runs only after every child returned true, because File.delete fails on a directory
            // that still has entries.
            return file.delete()
        }
        return true
    }

    /**
     * Returns the length in milliseconds as reported by the retriever, or -1 when it cannot be
     * read; for example metadata "4520" gives 4520L, while an empty or non-numeric value keeps -1.
     */
    fun getVideoDuration(videoPath: String): Long {
        var duration = -1L
        val retriever = MediaMetadataRetriever()
        try {
            // From API 30 videoPath must be a content URI string, as queryMediaStore passes;
            // below, it is treated as a file path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val descriptor =
                    WhatsAppWebApplication.instance.getContentResolver()
                        .openFileDescriptor(Uri.parse(videoPath), "r")
                // The retriever keeps its own copy of the descriptor, so it is closed at once.
                descriptor!!.use { retriever.setDataSource(it.fileDescriptor) }
            } else {
                retriever.setDataSource(videoPath)
            }
            val stringDuration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            if (!TextUtils.isEmpty(stringDuration) && TextUtils.isDigitsOnly(stringDuration)) {
                duration = stringDuration!!.toLong()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                // release is wrapped on its own so that a failure while freeing the retriever
                // cannot replace the duration already worked out.
                retriever.release()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return duration
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    fun findChildDocumentUri(treeUri: Uri, displayName: String): Uri? {
        val contentResolver = WhatsAppWebApplication.instance.contentResolver
        val childDocumentUri: Uri
        // A URI that already points at a document inside the tree is listed from that document; a
        // bare tree URI is listed from the tree's root document. Either way only direct children
        // are searched, not nested folders.
        if (DocumentsContract.isDocumentUri(WhatsAppWebApplication.instance, treeUri)) {
            childDocumentUri = DocumentsContract.buildChildDocumentsUriUsingTree(
                treeUri,
                DocumentsContract.getDocumentId(treeUri)
            )
        } else {
            childDocumentUri = DocumentsContract.buildChildDocumentsUriUsingTree(
                treeUri,
                DocumentsContract.getTreeDocumentId(treeUri)
            )
        }
        var documentUri: Uri? = null
        try {
            // A null cursor makes the !! throw, which the catch below turns into a null result,
            // the same as when no name matches.
            contentResolver.query(
                childDocumentUri, arrayOf(
                    DocumentsContract.Document.COLUMN_DOCUMENT_ID,
                    DocumentsContract.Document.COLUMN_DISPLAY_NAME,
                    DocumentsContract.Document.COLUMN_MIME_TYPE
                ), null, null,
                null
            )!!.use { cursor ->
                while (cursor.moveToNext()) {
                    val documentId = cursor.getString(
                        cursor.getColumnIndexOrThrow(DocumentsContract.Document.COLUMN_DOCUMENT_ID)
                    )
                    val currentDisplayName = cursor.getString(
                        cursor.getColumnIndexOrThrow(DocumentsContract.Document.COLUMN_DISPLAY_NAME)
                    )
                    // The match is exact and case-sensitive, and the first matching child wins;
                    // later duplicates with the same display name are never seen.
                    if (currentDisplayName == displayName) {
                        documentUri = DocumentsContract.buildDocumentUriUsingTree(
                            treeUri,
                            documentId
                        )
                        break
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
        return documentUri
    }

    fun listMedia(path: String, show_all_media: Boolean): java.util.ArrayList<MediaFile> {
        // From Android 11, path and show_all_media are ignored and only the app's own Pictures
        // subfolder in MediaStore is listed, with images and videos merged and then sorted by
        // last-modified time, newest first.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val mediaFiles: java.util.ArrayList<MediaFile> = ArrayList()
            mediaFiles.addAll(queryMediaStore("image/*"))
            mediaFiles.addAll(queryMediaStore("video/*"))
            Collections.sort(mediaFiles, MediaFileDateComparator(3))
            mediaFiles
        } else {
            // Below API 30 the folder at path is read from disk and show_all_media decides whether
            // date entries are mixed into the list.
            listDirectoryMedia(path, show_all_media)
        }
    }

    /**
     * From API 30, access needs two things: a persisted tree permission whose URI holds the
     * encoded messenger media path and ends with one of the two accepted suffixes, and a non-empty
     * WA_URI string saved in the app's preferences. Below API 30 it needs both storage runtime
     * permissions.
     */
    fun hasStorageAccess(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            var hasStorageAccess = false
            val list = WhatsAppWebApplication.instance.getContentResolver()
                .getPersistedUriPermissions()
            if (list != null && list.size > 0) {
                var uriPermission: UriPermission
                var i = 0
                var size = list.size
                while (i < size) {
                    uriPermission = list.get(i)
                    val sourceUri = uriPermission.getUri()
                    // The loop goes on after a match, but the result only ever turns from false to
                    // true, so extra grants change nothing.
                    if ((sourceUri.toString().contains("Android%2Fmedia%2Fcom.whatsapp") &&
                                (sourceUri.toString()
                                    .endsWith("com.whatsapp") || sourceUri.toString()
                                    .endsWith("WhatsApp")))
                    ) {
                        hasStorageAccess = true
                    }
                    i++
                }
            }
            if (!hasStorageAccess) {
                return false
            }
            val sharedPref = WhatsAppWebApplication.instance
                .getSharedPreferences(WhatsAppWebApplication.instance.packageName, Context.MODE_PRIVATE)
            // A missing key and a stored empty string both end as an empty string and so count as
            // no access.
            val sourceUriStr = if (sharedPref.contains("WA_URI")) {
                sharedPref.getString("WA_URI", "")!!
            } else {
                ""
            }
            return !sourceUriStr.isEmpty()
        }
        return ContextCompat.checkSelfPermission(
            WhatsAppWebApplication.instance, Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
            WhatsAppWebApplication.instance, Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }
    /**
     * mime only picks the collection: any value starting with "video" queries the video table,
     * anything else the image table. Rows are limited to the RELATIVE_PATH built from Pictures,
     * AppPaths.subDir and a trailing separator.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    fun queryMediaStore(mime: String): ArrayList<MediaFile> {
        val contentResolver = WhatsAppWebApplication.instance.getContentResolver()
        val uri =
            if (mime.startsWith("video")) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val mediaFiles: ArrayList<MediaFile> = java.util.ArrayList()
        val cursor = contentResolver.query(
            uri,
            arrayOf(
                MediaStore.Files.FileColumns._ID,
                MediaStore.Files.FileColumns.DISPLAY_NAME,
                MediaStore.Files.FileColumns.DATE_MODIFIED,
                MediaStore.Files.FileColumns.MIME_TYPE,
                MediaStore.Files.FileColumns.SIZE,
                MediaStore.Files.FileColumns.RELATIVE_PATH
            ),
            MediaStore.Files.FileColumns.RELATIVE_PATH + "=? ",
            arrayOf(Environment.DIRECTORY_PICTURES + AppPaths.subDir + File.separator),
            null
        )
        // An empty result is closed here and gives an empty list; otherwise the cursor is closed
        // after the loop.
        if (cursor == null || cursor.getCount() <= 0) {
            cursor?.close()
            return mediaFiles
        }
        while (cursor.moveToNext()) {
            try {
                // Any exception in one row, including a file that cannot be opened, is logged by
                // the catch below and only that row is skipped.
                val id = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns._ID))
                val relativePath =
                    cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.RELATIVE_PATH))
                val name =
                    cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DISPLAY_NAME))
                val mimeType =
                    cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.MIME_TYPE))
                val sizes = cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns.SIZE))
                // MediaStore stores DATE_MODIFIED in seconds, while MediaFile.lastModified holds
                // milliseconds like File.lastModified; for example 1,000 becomes 1,000,000.
                val modifiedDate =
                    cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATE_MODIFIED)) * 1000

                // The row URI is the collection chosen by this row's own MIME type with the row id
                // added to it, and it is stored as both path and uri of the MediaFile.
                val fileUri =
                    Uri.withAppendedPath(
                        if (mimeType.startsWith("video")) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        id
                    )
                val descriptor = contentResolver.openFileDescriptor(fileUri, "r")
                // Entries whose file can no longer be opened are removed from the store; the
                // descriptor is only a check and is closed at once.
                if (descriptor!!.use { it.fileDescriptor } == null) {
                    contentResolver.delete(fileUri, null, null)
                    continue
                }
                val mediaFile = MediaFile(fileUri.toString())
                mediaFile.isVideo = mimeType.contains("video")
                if (mediaFile.isVideo) {
                    // getVideoDuration is handed the content URI string, which matches the URI
                    // branch it takes on API 30 and up, the only level at which listMedia calls
                    // this.
                    mediaFile.duration = getVideoDuration(fileUri.toString())
                }
                mediaFile.name = name
                mediaFile.mimeType = mimeType
                mediaFile.lastModified = modifiedDate
                mediaFile.uri = fileUri.toString()
                mediaFiles.add(mediaFile)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        cursor.close()
        return mediaFiles
    }

    /**
     * Yields an empty list when the folder is missing, is not a directory, cannot be listed, holds
     * nothing that passes the filter, or throws while being read.
     */
    fun listDirectoryMedia(path: String, show_all_media: Boolean): java.util.ArrayList<MediaFile> {
        val mediaFiles: java.util.ArrayList<MediaFile> = java.util.ArrayList()
        var files: Array<File>? = null
        try {
            val folder = File(path)
            if (!folder.exists()) {
                return mediaFiles
            }
            if (!folder.isDirectory()) {
                return mediaFiles
            }
            // Keeps files MediaChecker accepts as media but drops ".nomedia" and any name ending
            // in ".hwbk".
            val list = folder.listFiles(FileFilter {
                ((MediaChecker.isMedia(it)
                        && !TextUtils.equals(it.name, ".nomedia"))
                        && !it.name.endsWith(".hwbk"))
            })
                ?: return mediaFiles
            files = list
            if (files.size <= 0) {
                return mediaFiles
            }
            // The order set here drives the date grouping below, because each date entry is
            // compared only with the entry added just before it.
            Arrays.sort(files, FileDateComparator(3))
        } catch (e: Exception) {
            e.printStackTrace()
            return mediaFiles
        }
        var item: MediaFile
        for (file in files!!) {
            // The try is an expression whose value becomes item; an exception from any file is
            // logged and ends the whole loop through break, so the files after it are left out.
            item = try {
                if (show_all_media) {
                    // An extra entry created with the flag set is added whenever the date changes
                    item = MediaFile(file.getAbsolutePath(), true)
                    item.name = file.getName()
                    item.lastModified = file.lastModified()
                    item.isVideo = MediaChecker.isVideo(item)
                    if (item.isVideo) {
                        item.mimeType = "video/*"
                        val retriever = MediaMetadataRetriever()
                        try {
                            try {
                                retriever.setDataSource(item.path)
                                val stringDuration =
                                    retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                                if (!TextUtils.isEmpty(stringDuration) && TextUtils.isDigitsOnly(
                                        stringDuration
                                    )
                                ) {
                                    item.duration = stringDuration!!.toLong()
                                } else {
                                    // -1 marks an unreadable length, the same value
                                    // getVideoDuration uses.
                                    item.duration = -1
                                }
                            } catch (e: java.lang.Exception) {
                                e.printStackTrace()
                            }
                        } finally {
                            retriever.release()
                        }
                    } else {
                        item.mimeType = "image/*"
                    }
                    if (mediaFiles.size == 0) {
                        mediaFiles.add(item)
                    } else {
                        // The last list entry is the previous file's regular entry, or a date
                        // entry that carries the same time, so the check is always against the
                        // file just handled.
                        val lastItemDate = mediaFiles[mediaFiles.size - 1].lastModified
                        val fileDate = file.lastModified()
                        val lastItemDay =
                            SimpleDateFormat(AppPaths.datePattern, Locale.getDefault()).format(Date(lastItemDate))
                        val fileDay = SimpleDateFormat(AppPaths.datePattern, Locale.getDefault()).format(
                            Date(fileDate)
                        )
                        // Both times are formatted with AppPaths.datePattern and compared as
                        // strings, so a new group starts whenever that pattern shows a different
                        // result.
                        if (lastItemDay != fileDay) {
                            mediaFiles.add(item)
                        }
                    }
                }
                // Every file gets this regular entry, with or without a date entry before it.
                item = MediaFile(file.getAbsolutePath(), false)
                item.isVideo = MediaChecker.isVideo(item)
                item.name = file.getName()
                item.lastModified = file.lastModified()
                if (!item.isVideo) {
                    item.mimeType = "image/*"
                } else {
                    item.mimeType = "video/*"
                    val retriever = MediaMetadataRetriever()
                    try {
                        try {
                            retriever.setDataSource(item.path)
                            val stringDuration =
                                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                            if (!TextUtils.isEmpty(stringDuration) && TextUtils.isDigitsOnly(
                                    stringDuration
                                )
                            ) {
                                item.duration = stringDuration!!.toLong()
                            } else {
                                item.duration = -1
                            }
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    } finally {
                        retriever.release()
                    }
                }
                item.name = file.getName()
                item.lastModified = file.lastModified()
                item
            } catch (e: Exception) {
                e.printStackTrace()
                break
            }
            mediaFiles.add(item)
        }
        return mediaFiles
    }

    /**
     * The MediaFile gives only name, MIME type and path; the row's modified time is set to now in
     * seconds, not taken from the source file.
     */
    @Synchronized
    fun insertMedia(context: Context, mediaItem: MediaFile) {
        val values = ContentValues()
        values.put(MediaStore.Files.FileColumns.DISPLAY_NAME, mediaItem.name)
        values.put(MediaStore.Files.FileColumns.MIME_TYPE, mediaItem.mimeType)
        values.put(
            MediaStore.Files.FileColumns.DATE_MODIFIED,
            System.currentTimeMillis() / 1000L
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            values.put(MediaStore.Files.FileColumns.OWNER_PACKAGE_NAME, context.getPackageName())
            values.put(
                MediaStore.Files.FileColumns.RELATIVE_PATH,
                Environment.DIRECTORY_PICTURES + AppPaths.subDir
            )
        } else {
            // Below API 30, any existing row whose DATA is localDir plus this name is deleted
            // first, so saving the same name again replaces the row and does not leave a second
            // one.
            try {
                context.getContentResolver().delete(
                    if (mediaItem.mimeType.startsWith("video")) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    MediaStore.Files.FileColumns.DATA + "=? ",
                    arrayOf<String>(AppPaths.localDir + File.separator + mediaItem.name)
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            values.put(
                MediaStore.Files.FileColumns.DATA,
                AppPaths.localDir + File.separator + mediaItem.name
            )
        }
        // The collection depends on whether the MIME type contains "video"; if insert returns
        // null, nothing is copied and the call just returns.
        val uri = if (mediaItem.mimeType.contains("video")) context.getContentResolver()
            .insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values) else context.getContentResolver()
            .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        if (uri == null) {
            return
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            val folder = File(AppPaths.localDir)
            if (!folder.exists()) {
                folder.mkdirs()
            }
        }

        // Declared outside the try so the finally block can close whichever source was opened, on
        // success or failure.
        var `in`: FileInputStream? = null
        var fd: FileDescriptor? = null
        var source: ParcelFileDescriptor? = null
        try {
            // From API 30 mediaItem.path must be a content URI string; below it must be a file
            // path that FileInputStream can open.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                source = context.getContentResolver().openFileDescriptor(Uri.parse(mediaItem.path), "r")
                // fd is borrowed from source and stays valid only until source is closed in the
                // finally block, which runs after the copy.
                fd = source!!.fileDescriptor
            } else {
                `in` = FileInputStream(mediaItem.path)
                fd = `in`.fd
            }
            // The row is already inserted at this point. If opening or copying fails, the error is
            // logged and the row is deleted again. Both descriptors are closed after the copy.
            val descriptor = context.getContentResolver().openFileDescriptor(uri, "w")
            descriptor!!.use { copyFile(fd, it.fileDescriptor) }
        } catch (e: Exception) {
            e.printStackTrace()
            context.getContentResolver().delete(uri, null, null)
        } finally {
            try {
                `in`?.close()
                source?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }


    /**
     * Asks for the messenger's status folder: from API 30 the folder picker, opened at
     * Android/media/com.whatsapp through the launcher the host handed to the fragment (its result
     * goes to StatusSaverFragment.checkWAPermission); below, the storage permissions through
     * PermissionX, with the fragment's go-to-settings rationale (SharedCallback) once they are denied for good.
     */
    fun requestWhatsAppFolderAccess(context: Context, fragmentManager: FragmentManager, fragment: StatusSaverFragment) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // If the fragment has no launcher set, the safe call makes this a no-op and no picker
            // appears.
            fragment.launcher?.launch(
                Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp/document/primary%3AAndroid%2Fmedia%2Fcom.whatsapp")
            )
        } else if (!fragmentManager.isStateSaved) {
            val request = PermissionX.init(fragment.requireActivity())
                .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            request.forwardToSettingsCallback = SharedCallback(fragment, 11)
            // showStatuses runs only when both permissions are granted; a partial grant does
            // nothing here.
            request.request { allGranted, _, _ -> if (allGranted) fragment.showStatuses() }
        }
    }
}
