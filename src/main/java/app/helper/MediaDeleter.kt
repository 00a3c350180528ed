package app.helper

import android.content.Context
import android.net.Uri
import android.os.Build
import app.media.MediaFile

/** Deletes saved statuses one by one (see [DeleteMediasTask]). */
object MediaDeleter {
    /**
     * From API 30 a saved status is a MediaStore row (its uri, as MediaFiles.listMedia gives it);
     * below, a file in the save folder.
     */
    fun deleteMedia(context: Context, media: MediaFile) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            context.contentResolver.delete(Uri.parse(media.uri), null, null)
        } else {
            MediaFiles.deleteRecursively(media.path)
        }
    }
}
