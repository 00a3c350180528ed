package app.bytes

/**
 * A buffer that byte strings write into: the ring of segments from [start], holding [end] bytes.
 */
public class BufferSink {
  @JvmField public var start: BufferSegment? = null
  @JvmField public var end: Long = 0L
}
