/*
 * Reads from the front of a ring of segments. getByte walks forward from head, readUtf8 copies
 * bytes and then skips them, and skip unlinks each segment it uses up.
 */
package app.bytes

import byteutil.checkOffsetAndCount

/**
 * A buffer read from the front: the ring of segments from [head], holding [size] bytes.
 */
public class BufferSource {
  @JvmField public var head: BufferSegment? = null
  @JvmField public var size: Long = 0L

  public fun getByte(pos: Long): Byte {
    checkOffsetAndCount(size, pos, 1L)
    var s = head!!
    var offset = pos
    // Example: with segments of 3 and 5 bytes, pos 4 passes the first segment and becomes offset 1
    // in the second.
    while (offset >= s.limit - s.pos) {
      offset -= s.limit - s.pos
      s = s.next!!
    }
    return s.data[s.pos + offset.toInt()]
  }

  public fun readUtf8(byteCount: Long): String {
    checkOffsetAndCount(size, 0L, byteCount)
    val bytes = ByteArray(byteCount.toInt()) { getByte(it.toLong()) }
    skip(byteCount)
    return String(bytes, Charsets.UTF_8)
  }

  public fun skip(byteCount: Long) {
    checkOffsetAndCount(size, 0L, byteCount)
    var left = byteCount
    while (left > 0L) {
      val s = head!!
      val n = minOf(left, (s.limit - s.pos).toLong()).toInt()
      s.pos += n
      size -= n
      left -= n
      if (s.pos == s.limit) {
        // The used-up segment leaves the ring.
        head = if (s.next === s) null else s.next
        s.prev!!.next = s.next
        s.next!!.prev = s.prev
      }
    }
  }
}
