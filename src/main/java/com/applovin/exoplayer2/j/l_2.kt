package com.applovin.exoplayer2.j

import app.media.MediaFile

/**
 * The app's sort order for status files; [a] picks it.
 * 3: newest first, by last-modified time.
 */
class l_2(@JvmField val a: Int) : Comparator<MediaFile> {

    override fun compare(first: MediaFile, second: MediaFile): Int =
        when (a) {
            3 -> second.lastModified.compareTo(first.lastModified)
            else -> 0
        }
}
