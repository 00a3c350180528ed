package app.media

/**
 * The app's sort order for status files; [order] picks it.
 * 3: newest first, by last-modified time.
 */
class MediaFileDateComparator(@JvmField val order: Int) : Comparator<MediaFile> {

    override fun compare(first: MediaFile, second: MediaFile): Int =
        when (order) {
            3 -> second.lastModified.compareTo(first.lastModified)
            else -> 0
        }
}
