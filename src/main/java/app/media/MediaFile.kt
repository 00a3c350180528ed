package app.media

/**
 * A status file in a list, or (isTitle) the date row before a day's files. Path is a file path,
 * or a content Uri string from Android 11 on.
 */
class MediaFile @JvmOverloads constructor(val path: String, val isTitle: Boolean = false) {
    var uri = ""
    var name = ""
    val fileName: String get() = name
    var mimeType = ""
    var isVideo = false

    /** Milliseconds; -1 when a video's length could not be read. */
    var duration = 0L
    val hasDuration: Boolean get() = isVideo && duration > 0

    /** Epoch milliseconds. */
    var lastModified = 0L
    val date: Long get() = lastModified

    /** A copy is in the app's save folder; the lists read it under the other names. */
    var isSaved = false
    var isChecked: Boolean by this::isSaved
    var isSelected: Boolean by this::isSaved
    var isSelectable: Boolean by this::isSaved
}
