package app.bytes

/**
 * The bytes [pos] until [limit] of [data], linked with its neighbours in a circular list.
 * [shared] marks a segment whose array another owner reads too.
 */
public class BufferSegment(
  @JvmField public val data: ByteArray,
  @JvmField public var pos: Int,
  @JvmField public var limit: Int,
  shared: Boolean,
) {
  @JvmField public var next: BufferSegment? = null
  @JvmField public var prev: BufferSegment? = null

  /** Links [segment] in after this one and returns it. */
  public fun push(segment: BufferSegment): BufferSegment {
    segment.prev = this
    segment.next = next
    next!!.prev = segment
    next = segment
    return segment
  }
}
