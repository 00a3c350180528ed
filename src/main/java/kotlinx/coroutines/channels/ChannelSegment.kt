package kotlinx.coroutines.channels

import java.util.concurrent.atomic.AtomicReferenceArray
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Waiter
import kotlinx.coroutines.internal.Segment
import kotlinx.coroutines.internal.callUndeliveredElement

/**
 * Each segment holds SEGMENT_SIZE slots. Its channel is nullable, and the methods below use !! on
 * it.
 */
internal class ChannelSegment<E>(id: Long, prev: ChannelSegment<E>?, val channel: ChannelImpl<E>?, pointers: Int) :
    Segment<ChannelSegment<E>>(id, prev, pointers) {
    override val numberOfSlots: Int
        get() = SEGMENT_SIZE

    override fun onCancellation(index: Int, context: CoroutineContext) {
        // Indices from SEGMENT_SIZE upwards refer to the second half of the slots.
        val isReceiverSlot = index >= SEGMENT_SIZE
        // For example, index SEGMENT_SIZE + 3 maps to slot 3 with isReceiverSlot set.
        val slotIndex = if (isReceiverSlot) index - SEGMENT_SIZE else index
        // The element is read once, before the state is examined.
        val element = data.get(slotIndex * 2)
        while (true) {
            // The state is read again on every pass, because another thread may change it between
            // reads.
            val state = getState(slotIndex)

            when (state) {
                is Waiter,
                is CancelledCell -> {
                    // Mark the waiting cell as interrupted; if the state changed meanwhile, read it again.
                    if (casState(
                            slotIndex,
                            state,
                            if (isReceiverSlot) INTERRUPTED_SEND else INTERRUPTED_RCV
                        )
                    ) {
                        // The element is cleared before cleanup; the copy read earlier is still
                        // passed to the callback.
                        setElement(slotIndex, null)
                        // Only cancellations below SEGMENT_SIZE report the skipped cell to the
                        // channel; both kinds run segment cleanup.
                        cleanupSlot(slotIndex, shouldCleanup = !isReceiverSlot)

                        if (isReceiverSlot) {
                            @Suppress("UNCHECKED_CAST")
                            channel!!.onUndeliveredElement?.callUndeliveredElement(
                                element as E,
                                context
                            )
                        }

                        return
                    }
                }

                // Another path has already interrupted the cell, so no cleanup runs here again.
                INTERRUPTED_SEND, INTERRUPTED_RCV -> {
                    // Already interrupted: only release the element.
                    setElement(slotIndex, null)
                    if (isReceiverSlot) {
                        @Suppress("UNCHECKED_CAST")
                        channel!!.onUndeliveredElement?.callUndeliveredElement(
                            element as E,
                            context
                        )
                    }
                    return
                }

                // The loop retries until the resumer settles the cell into another state.
                RESUMING_BY_EB, RESUMING_BY_RCV -> {
                    // The cell is being resumed; read its state again.
                }

                // There is nothing left to release in these states.
                DONE_RCV, POISONED -> return

                CLOSED -> return

                else -> error("unexpected state: $state")
            }
        }
    }

    fun cleanupSlot(index: Int, shouldCleanup: Boolean) {
        // Global cell index: segment id 2, slot 5 gives 2 * SEGMENT_SIZE + 5.
        if (shouldCleanup) channel!!.cleanupSkippedCell(this.id * SEGMENT_SIZE + index)
        cleanup()
    }

    // Each slot takes two entries: the element at 2 * index, its state right after it.
    @JvmField
    val data = AtomicReferenceArray<Any>(SEGMENT_SIZE * 2)

    /**
     * For example, slot 3 keeps its element at entry 6 and its state at entry 7.
     */
    fun getState(index: Int): Any? = data.get(index * 2 + 1)

    fun setElement(index: Int, value: Any?) {
        // The element is written with lazySet, weaker than the volatile write used for state.
        data.lazySet(index * 2, value)
    }

    fun setState(index: Int, value: Any?) {
        data.set(index * 2 + 1, value)
    }

    fun casState(index: Int, from: Any?, to: Any?): Boolean =
        data.compareAndSet(index * 2 + 1, from, to)

}
