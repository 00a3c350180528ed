/*
 * Both checks reduce a name or path to its lowercased extension and look it up in two fixed sets.
 */
package app.media

import java.io.File
import java.util.Locale

/** Tells status media apart by file extension: pictures and videos count as media. */
object MediaChecker {
    private val IMAGE_EXTENSIONS = setOf("jpg", "jpeg", "png", "gif", "webp", "bmp", "heic")
    private val VIDEO_EXTENSIONS = setOf("mp4", "3gp", "mkv", "webm", "mov", "avi", "m4v")

    @JvmStatic
    fun isMedia(file: File): Boolean {
        val extension = extensionOf(file.name)
        return extension in IMAGE_EXTENSIONS || extension in VIDEO_EXTENSIONS
    }

    @JvmStatic
    fun isVideo(item: MediaFile): Boolean = extensionOf(item.path) in VIDEO_EXTENSIONS

    /**
     * A null name or a name without a dot gives an empty extension, which matches neither set;
     * "Clip.MP4" gives "mp4".
     */
    private fun extensionOf(name: String?): String =
        name?.substringAfterLast('.', "")?.lowercase(Locale.ROOT) ?: ""
}
