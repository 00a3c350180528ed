package db

import app.bytes.BufferSegment
import app.bytes.BufferSource
import app.bytes.SelectOptions

internal val HEX_DIGITS: ByteArray = "0123456789abcdef".toByteArray(Charsets.UTF_8)

/**
 * [limit] is the offset of the byte that ends the line. For "ab\r\n", limit is 3: the call returns
 * "ab" and consumes all four bytes.
 */
internal fun BufferSource.readCrLfLine(limit: Long): String {
    // The limit > 0 check keeps an empty line from reading offset -1.
    if (limit > 0L && getByte(limit - 1) == '\r'.code.toByte()) {
        // The line ends in CRLF. Return it without the trailing bytes, and skip those too.
        val result = readUtf8(limit - 1)
        skip(2)
        return result
    } else {
        // The line ends in '\n'. Return it without the trailing byte, and skip it too.
        val result = readUtf8(limit)
        skip(1)
        return result
    }
}

/**
 * Walks the trie of [options] over the buffered bytes. Returns the index of the matched option,
 * -1 when nothing matches, or -2 when [selectTruncated] is set and the bytes run out mid-match.
 */
internal fun BufferSource.select(options: SelectOptions, selectTruncated: Boolean): Int {
    // An empty buffer has no bytes to match against.
    val head = this.head ?: return when {
        selectTruncated -> -2
        else -> -1
    }

    var currentSegment = head.data
    var nextSegmentOffset = head.pos
    var nextSegment: BufferSegment? = head

    val trie = options.trie
    var trieStart = 0

    var prefixIndex = -1

    while(true) {

        // Each trie node begins with a step and then a prefix index; -1 means no option ends at
        // this node.
        var nextStep = trie[trieStart++]

        val prefixIndexCandidate = trie[trieStart++]
        if (prefixIndexCandidate != -1) {
            prefixIndex = prefixIndexCandidate
        }

        if (nextSegment == null) {
            // We are out of bytes. Return the last matching prefix, or fail to match.
            return if (selectTruncated) -2 else prefixIndex
        }

        // A negative step scans -step literal bytes. A non-negative step is a select node with
        // that many candidate bytes.
        if (nextStep < 0) {
            // Scan: the next bytes must equal the trie's bytes one after another.
            val count = -1 * nextStep
            val scanEnd = trieStart + count
            while (true) {
                // Masking with 0xff compares the byte as 0..255, which is the form the trie
                // stores.
                val byte = currentSegment[nextSegmentOffset++].toInt() and 0xff
                if (byte != trie[trieStart++]) return prefixIndex
                val scanComplete = trieStart == scanEnd

                // Advance segment if we're at the end of one.
                if (nextSegmentOffset == nextSegment!!.limit) {
                    nextSegment = nextSegment.next!!
                    nextSegmentOffset = nextSegment.pos
                    currentSegment = nextSegment.data
                    // The segments form a ring, so reaching head again means every buffered byte
                    // has been used.
                    if (nextSegment === head) {
                        // We were unable to progress.
                        if (!scanComplete) return if (selectTruncated) -2 else prefixIndex
                        nextSegment = null
                    }
                }
                if (scanComplete) {
                    nextStep = trie[trieStart]
                    break
                }
            }
        } else {
            // Select: one byte chooses among the trie's alternatives.
            val currentSegmentOffset = nextSegmentOffset++
            val byte = currentSegment[currentSegmentOffset].toInt() and 0xff
            // After the candidate bytes comes a parallel table of next steps, so trie[trieStart +
            // nextStep] is the step for the matched byte.
            val rangeLimit = trieStart + nextStep
            while (true) {
                if (trieStart == rangeLimit) return prefixIndex
                if (byte == trie[trieStart]) {
                    nextStep = trie[trieStart + nextStep]
                    if (nextSegmentOffset == nextSegment!!.limit) {
                        // Advance to the next buffer segment.
                        nextSegment = nextSegment.next!!
                        nextSegmentOffset = nextSegment.pos
                        currentSegment = nextSegment.data
                        if (nextSegment === head) {
                            // We were unable to progress.
                            nextSegment = null
                        }
                    }
                    break
                }
                trieStart += 1
            }
        }
        // A non-negative step is the index of a matched option. A negative step is the negated
        // offset of the next node.
        if (nextStep >= 0) {
            return nextStep
        }
        trieStart = -nextStep
    }
}
