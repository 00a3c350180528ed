package app.bytes

import byteutil.arrayRangeEquals
import java.security.MessageDigest
import java.util.Base64

/**
 * An immutable string of bytes. Subclasses may keep their bytes elsewhere and override every read.
 */
public open class ByteString(@JvmField internal val data: ByteArray) {
  // Zero means "not yet computed".
  @Transient internal var hashCode: Int = 0

  public object Defaults {
    @JvmField public val data: ByteArray = ByteArray(0)
  }

  public open fun hash(algorithm: String): ByteString =
    ByteString(MessageDigest.getInstance(algorithm).digest(data))

  public open fun utf8(): String = String(data, Charsets.UTF_8)

  public open fun base64(): String = Base64.getEncoder().encodeToString(data)

  public open fun size(): Int = data.size

  public open fun get(pos: Int): Byte = data[pos]

  public open fun toByteArray(): ByteArray = data.copyOf()

  public open fun toAsciiLowercase(): ByteString =
    ByteString(ByteArray(data.size) { i -> data[i].let { if (it in 'A'.code..'Z'.code) (it + 32).toByte() else it } })

  public open fun rangeEquals(offset: Int, other: ByteArray, otherOffset: Int, byteCount: Int): Boolean =
    offset >= 0 && offset <= data.size - byteCount &&
      otherOffset >= 0 && otherOffset <= other.size - byteCount &&
      arrayRangeEquals(data, offset, other, otherOffset, byteCount)

  /** Whether the first [byteCount] bytes of this and [other] are the same. */
  public open fun startsWith(other: ByteString, byteCount: Int): Boolean =
    byteCount <= size() && other.rangeEquals(0, data, 0, byteCount)

  /** Appends the first [offset] bytes to [buffer] as one segment that shares this array. */
  internal open fun write(buffer: BufferSink, offset: Int) {
    val segment = BufferSegment(data, 0, offset, true)
    val start = buffer.start
    if (start == null) {
      segment.prev = segment
      segment.next = segment
      buffer.start = segment
    } else {
      start.prev!!.push(segment)
    }
    buffer.end += offset
  }

  override fun equals(other: Any?): Boolean =
    other === this || other is ByteString && other.size() == size() && other.rangeEquals(0, data, 0, size())

  override fun hashCode(): Int {
    val result = hashCode
    if (result != 0) return result
    return data.contentHashCode().also { hashCode = it }
  }

  override fun toString(): String = "[size=${data.size} hex=" + data.joinToString("") { "%02x".format(it) } + "]"
}
