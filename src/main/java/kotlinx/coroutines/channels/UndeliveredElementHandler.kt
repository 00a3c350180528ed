/*
 * Passes an element a select did not deliver to the channel's onUndeliveredElement in the select's
 * context, skipping the CLOSED marker; the cause is ignored.
 */
package kotlinx.coroutines.channels

import kotlinx.coroutines.internal.callUndeliveredElement
import kotlinx.coroutines.selects.SelectInstance

internal class UndeliveredElementHandler<T>(
    private val element: T,
    private val channel: ChannelImpl<T>,
    private val select: SelectInstance<*>
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        if (element !== CLOSED) {
            channel.onUndeliveredElement!!.callUndeliveredElement(element, select.context)
        }
    }
}
