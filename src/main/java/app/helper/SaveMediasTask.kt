/*
 * Inserts each media file in the given list through MediaFiles.insertMedia, one after another on
 * the calling thread, while holding the lock of a synchronized wrapper around the list.
 */
package app.helper

import android.content.Context
import app.media.MediaFile
import java.util.ArrayList
import java.util.Collections

class SaveMediasTask(private val context: Context, private val medias: ArrayList<MediaFile>) {
    public fun run() {
        val mediaList = Collections.synchronizedList<MediaFile>(medias)
        synchronized(mediaList) {
            for (media: MediaFile in mediaList) {
                MediaFiles.insertMedia(context, media)
            }
        }
    }
}
