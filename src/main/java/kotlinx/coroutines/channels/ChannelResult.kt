/*
 * Wraps a channel operation's outcome in value: the delivered value, a Failed marker, or a Closed
 * carrying the close cause.
 */
package kotlinx.coroutines.channels

class ChannelResult<out T>(@JvmField val value: Any?) {

    override fun equals(other: Any?): Boolean {
        return other is ChannelResult<*> && this.value == other.value
    }

    override fun toString(): String {
        // Closed prints as Closed(cause); anything else, including the plain Failed marker, prints
        // as Value(...).
        return if (this.value is Closed) this.value.toString() else "Value($value)"
    }

    override fun hashCode(): Int {
        return this.value.hashCode()
    }

    class Closed(@JvmField val cause: Throwable?) : Failed() {
        override fun equals(other: Any?): Boolean = other is Closed && cause == other.cause
        override fun hashCode(): Int = cause.hashCode()
        override fun toString(): String = "Closed($cause)"
    }

    open class Failed {
        override fun toString(): String = "Failed"
    }

    companion object {
        @JvmField
        val failed = Failed()
    }

}
