/*
 * Presents a byte string whose bytes are spread over several arrays, mapping each logical position
 * to a segment through `directory`. The first `segments.size` entries are cumulative end offsets,
 * and the rest are start indexes inside each array. So segment s covers logical bytes from
 * `directory[s - 1]` (or 0) up to `directory[s]`, beginning at
 * `segments[s][directory[segments.size + s]]`. Most methods walk the segments in order with this
 * mapping, while `utf8`, `toString` and `toAsciiLowercase` first flatten everything into one
 * array.
 */
package app.bytes

import byteutil.arrayRangeEquals
import byteutil.checkOffsetAndCount
import bytesupport.segmentIndex
import java.security.MessageDigest

// `directory` holds each segment's end offset in this string, followed by each segment's start position.
public class SegmentedByteString(
  @Transient @JvmField public val segments: Array<ByteArray>,
  @Transient @JvmField public val directory: IntArray,
) : ByteString(ByteString.Defaults.data) {

  /**
   * Feeds each segment's slice to the digest in logical order, so the result matches hashing the
   * flat bytes: with `directory` [3, 5, 0, 2], it updates with `segments[0][0..3)` and then
   * `segments[1][2..4)`.
   */
  public override fun hash(algorithm: String): ByteString {
    val digest = MessageDigest.getInstance(algorithm)
    var pos = 0
    for (s in segments.indices) {
      val segmentPos = directory[segments.size + s]
      val nextSegmentOffset = directory[s]
      // `pos` holds the previous end offset, so the length passed is exactly this segment's
      // logical size.
      digest.update(segments[s], segmentPos, nextSegmentOffset - pos)
      pos = nextSegmentOffset
    }
    return ByteString(digest.digest())
  }

  public override fun utf8(): String = ByteString(asByteArray()).utf8()

  /**
   * Compares by content against any ByteString of equal size, using `startsWith` over the full
   * length; identity short-circuits.
   */
  public override fun equals(other: Any?): Boolean {
    when {
      other === this -> return true
      else -> return other is ByteString && other.size() == size() && startsWith(other, size())
    }
  }

  public override fun get(pos: Int): Byte {
    // The check is made against the total size, which is the last cumulative end offset.
    checkOffsetAndCount(directory[segments.size - 1].toLong(), pos.toLong(), 1L)
    val segment = segmentIndex(this, pos)
    val segmentOffset = if (segment == 0) 0 else directory[segment - 1]
    val segmentPos = directory[segments.size + segment]
    // Example: with `directory` [3, 5, 0, 2] and pos 4, segment 1 starts at logical offset 3 and
    // array index 2, so the byte read is `segments[1][3]`.
    return segments[segment][pos - segmentOffset + segmentPos]
  }

  override fun rangeEquals(
    offset: Int,
    other: ByteArray,
    otherOffset: Int,
    byteCount: Int,
  ): Boolean {
    // An out-of-range request on either side yields false rather than an exception.
    if (offset < 0 ||
      offset > size() - byteCount ||
      otherOffset < 0 ||
      otherOffset > other.size - byteCount
    ) {
      return false
    }
    var offset = offset
    var otherOffset = otherOffset
    var byteCount = byteCount
    var pos = offset
    var s = segmentIndex(this, pos)
    // Each pass compares only the part of the range inside segment s, then moves on to the next
    // segment and advances `otherOffset` by the same amount.
    while (pos < offset + byteCount) {
      val segmentOffset = if (s == 0) 0 else directory[s - 1]
      val nextSegmentOffset = directory[s]
      val segmentSize = nextSegmentOffset - segmentOffset
      val segmentPos = directory[segments.size + s]

      val scanOffset = pos - segmentOffset + segmentPos
      // The scan is clipped to whichever ends first, the range or the segment: with segment end 5,
      // pos 4 and range end 7, it compares 1 byte here and the rest in the next segment.
      val scanByteCount = minOf(offset + byteCount, segmentOffset + segmentSize) - pos
      if (!arrayRangeEquals(segments[s], scanOffset, other, otherOffset, scanByteCount)) {
        return false
      }
      otherOffset += scanByteCount
      pos += scanByteCount
      s++
    }
    return true
  }

  override fun startsWith(other: ByteString, byteCount: Int): Boolean {
    // A byteCount of 0 skips the loop and returns true.
    if (size() - byteCount < 0) return false
    var pos = 0
    var s = segmentIndex(this, pos)
    var prefixByteOffset = 0

    // Walks the segments covering the first `byteCount` bytes and compares each slice with `other`.
    while (pos < byteCount) {

      val segmentOffset = if (s == 0) 0 else directory[s - 1]
      val nextSegmentOffset = directory[s]
      val segmentSize = nextSegmentOffset - segmentOffset
      val segmentPos = directory[segments.size + s]

      val scanOffset = pos - segmentOffset + segmentPos
      val scanByteCount = minOf(byteCount, segmentOffset + segmentSize) - pos
      // The comparison is delegated to `other`, which checks its bytes at `prefixByteOffset`
      // against this segment's slice, so `other` may be any ByteString kind.
      if (!other.rangeEquals(prefixByteOffset, segments[s], scanOffset, scanByteCount)) {
        return false
      }
      prefixByteOffset += scanByteCount
      pos += scanByteCount
      s++

    }

    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the inherited field; 0 means "not yet computed", so a string whose
    // hash really is 0 is recomputed on every call.
    var result = hashCode
    if (result != 0) return result

    result = 1
    var pos = 0
    for (s in segments.indices) {
      val segmentPos = directory[segments.size + s]
      val nextSegmentOffset = directory[s]
      val segment = segments[s]
      for (i in segmentPos until (segmentPos + nextSegmentOffset - pos)) {
        result = (31 * result + segment[i])
      }
      pos = nextSegmentOffset
    }
    return result.also { hashCode = it }
  }

  override fun toAsciiLowercase(): ByteString = ByteString(asByteArray()).toAsciiLowercase()

  /**
   * Appends the first `offset` bytes to the buffer as one BufferSegment per touched segment array,
   * bounded by the scan start and end.
   */
  internal override fun write(buffer: BufferSink, offset: Int) {
    var offset = offset
    var pos = 0
    var s = segmentIndex(this, pos)
    while (pos < offset) {
      val segmentOffset = if (s == 0) 0 else directory[s - 1]
      val nextSegmentOffset = directory[s]
      val segmentSize = nextSegmentOffset - segmentOffset
      val segmentPos = directory[segments.size + s]

      val scanOffset = pos - segmentOffset + segmentPos
      val scanByteCount = minOf(offset, segmentOffset + segmentSize) - pos
      val segment = BufferSegment(
        segments[s], scanOffset, scanOffset + scanByteCount, true
      )
      // An empty buffer gets a one-element circular list; otherwise the segment is pushed after
      // the current tail, `start.prev`.
      if (buffer.start == null) {
        segment.prev = segment
        segment.next = segment
        buffer.start = segment
      } else
        buffer.start!!.prev!!.push(segment)
      pos += scanByteCount
      s++
    }
    // The byte count grows by the requested length once, after every segment is linked.
    buffer.end += offset
  }

  /**
   * Copies every segment's slice, in order, into a new array of `size()` bytes.
   */
  public fun asByteArray(): ByteArray {
    val data = ByteArray(size())
    var pos = 0
    var segmentOffset = 0
    for (s in segments.indices) {
      val segmentPos = directory[segments.size + s]
      val nextSegmentOffset = directory[s]
      val segment = segments[s]
      val segmentSize = nextSegmentOffset - segmentOffset
      segment.copyInto(data, pos, segmentPos, segmentPos + segmentSize)
      pos += segmentSize
      segmentOffset = nextSegmentOffset
    }
    return data
  }

  public override fun toString(): String = ByteString(asByteArray()).toString()

  public override fun base64(): String {
    throw NullPointerException()
  }

  /**
   * Relies on at least one segment, because it reads the last end offset.
   */
  public override fun size(): Int = directory[segments.size - 1]

  public override fun toByteArray(): ByteArray = asByteArray()
}
