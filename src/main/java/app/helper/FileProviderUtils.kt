/*
 * Builds FileProvider Uris for app files, sends them to the messenger in one multiple-send intent,
 * and copies content Uris into the public Download folder on a background executor. getUriForFile,
 * getMediaFileUri and grantUriPermissions only forward to getUri and shareUris.
 */
package app.helper

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.provider.OpenableColumns
import androidx.core.content.FileProvider
import config.AppPaths
import executor.TaskExecutor
import java.io.File

/**
 * Content Uris for the app's files through its FileProvider (authority: package + ".fileprovider",
 * paths in res/xml/file_paths.xml), reposting them to the messenger and exporting them to the
 * public Download folder.
 */
object FileProviderUtils {
    private const val MESSENGER_PACKAGE = "com.whatsapp"

    /** Told when no app could open a file. */
    abstract class FileOpenCallback {
        abstract fun onOpenFailed()
    }

    /**
     * FileProvider.getUriForFile throws IllegalArgumentException for a file outside the provider's
     * configured paths.
     */
    @JvmStatic
    fun getUri(context: Context, file: File): Uri =
        FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)

    @JvmStatic
    fun getUriForFile(context: Context, file: File): Uri = getUri(context, file)

    @JvmStatic
    fun getMediaFileUri(context: Context, file: File): Uri = getUri(context, file)

    /** Hands the files to the messenger, with read access granted, to post them again. */
    @JvmStatic
    fun shareUris(activity: Activity, uris: List<Uri>) {
        val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
            .setType("*/*")
            .setPackage(MESSENGER_PACKAGE)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            .putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(uris))
        // If no activity can take the intent, startActivity throws and the error is only logged.
        try {
            activity.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun grantUriPermissions(activity: Activity, uris: ArrayList<Uri>) = shareUris(activity, uris)

    /** Copies each file, off the main thread, into Download plus AppPaths.legacyFolder. */
    @JvmStatic
    fun exportFiles(activity: Activity, uris: ArrayList<Uri>) {
        val resolver = activity.applicationContext.contentResolver
        TaskExecutor.getInstance().execute {
            for (uri in uris) {
                try {
                    val name = displayName(activity, uri)
                    // From Android 10 the copy goes through a MediaStore row with a relative path;
                    // on older versions it goes to a File Uri under the public directory.
                    val target: Uri? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        val values = ContentValues().apply {
                            put(MediaStore.Downloads.DISPLAY_NAME, name)
                            put(MediaStore.Downloads.MIME_TYPE, resolver.getType(uri))
                            // legacyFolder is appended straight to the Download name, so it needs
                            // a leading separator to name a subfolder.
                            put(MediaStore.Downloads.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS + AppPaths.legacyFolder)
                        }
                        resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)
                    } else {
                        @Suppress("DEPRECATION")
                        val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).path + AppPaths.legacyFolder)
                        dir.mkdirs()
                        Uri.fromFile(File(dir, name))
                    }
                    // insert returns null when no row is created; that file is skipped.
                    if (target == null) continue
                    resolver.openInputStream(uri)?.use { input ->
                        resolver.openOutputStream(target)?.use { input.copyTo(it) }
                    }
                } catch (e: Exception) {
                    // A failure on one file is logged, and the loop moves on to the next file.
                    e.printStackTrace()
                }
            }
        }
    }

    private fun displayName(context: Context, uri: Uri): String {
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst() && !it.isNull(0)) return it.getString(0)
        }
        // Without a display name, the Uri's last path segment is used, then "file".
        return uri.lastPathSegment ?: "file"
    }
}
