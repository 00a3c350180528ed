/*
 * Deletes each media file in the given list through MediaDeleter, one after another on the calling
 * thread, while holding the lock of a synchronized wrapper around that list.
 */
package app.helper

import android.content.Context
import app.media.MediaFile
import java.util.Collections

class DeleteMediasTask(private val context: Context, private val medias: MutableList<MediaFile>) {
    public fun run() {
        val size: kotlin.Int = medias.size
        val mediaList = Collections.synchronizedList<MediaFile>(medias)
        synchronized(mediaList) {
            for (media: MediaFile in mediaList) {
                MediaDeleter.deleteMedia(context, media)
            }
        }
    }
}
