/*
 * Creates the segment after prev, sharing its channel, with zero pointers.
 */
package kotlinx.coroutines.channels

internal object SegmentCreator : (Long, ChannelSegment<Any>) -> ChannelSegment<Any> {
    override fun invoke(segmentId: Long, prev: ChannelSegment<Any>): ChannelSegment<Any> =
        ChannelSegment(segmentId, prev, prev.channel!!, 0)
}
