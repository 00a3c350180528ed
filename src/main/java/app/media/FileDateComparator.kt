package app.media

import java.io.File

/**
 * The app's sort order for status files on disk; [order] picks it.
 * 3: newest first, by last-modified time (as [MediaFileDateComparator] does for listed media).
 */
class FileDateComparator(@JvmField val order: Int) : Comparator<File> {

    override fun compare(first: File, second: File): Int =
        when (order) {
            3 -> second.lastModified().compareTo(first.lastModified())
            else -> 0
        }
}
