/*
 * A long press outside selection mode reports the item with the flag true and consumes the event.
 * Inside selection mode it passes false and returns false.
 */
package app.listeners

import android.view.View
import app.media.MediaFile
import com.velrabex.whatsappweb.scanner.dualapp.adapter.RvMediaAdapter

class MediaItemLongClickListener(
    private val adapter: RvMediaAdapter,
    private val position: Int,
    private val mediaFile: MediaFile
) : View.OnLongClickListener {

    override fun onLongClick(v: View?): Boolean {
        if (adapter.selectionMode) {
            adapter.listener?.onItemClick(position, false, mediaFile)
        } else {
            adapter.listener?.onItemClick(position, true, mediaFile)
            return true
        }
        return false
    }
}
