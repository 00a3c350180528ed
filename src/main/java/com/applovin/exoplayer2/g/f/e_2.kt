package com.applovin.exoplayer2.g.f

import java.io.File

/**
 * The app's sort order for status files on disk; [a] picks it.
 * 3: newest first, by last-modified time (as [com.applovin.exoplayer2.j.l_2] does for listed media).
 */
class e_2(@JvmField val a: Int) : Comparator<File> {

    override fun compare(first: File, second: File): Int =
        when (a) {
            3 -> second.lastModified().compareTo(first.lastModified())
            else -> 0
        }
}
