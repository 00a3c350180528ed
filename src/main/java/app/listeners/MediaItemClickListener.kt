/*
 * Handles a tap on a media item. Outside selection mode, the tap is reported to the adapter's
 * listener. In selection mode, the item's checkbox is toggled through updateSelection.
 */
package app.listeners

import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.media.MediaFile
import toast.ToastUtils
import com.whatscan.web.scanner.dual.app.velrabex.R
import com.velrabex.whatsappweb.scanner.dualapp.adapter.RvMediaAdapter

class MediaItemClickListener(
    private val adapter: RvMediaAdapter,
    private val holder: RecyclerView.ViewHolder,
    private val mediaFile: MediaFile,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (adapter.selectionMode) {
            if (adapter.multiSelect) {
                val vh = holder as RvMediaAdapter.MediaFileViewHolder
                val scanBox = vh.checkboxView
                // In multi-select, only an item whose checkbox is marked selected can be toggled;
                // any other item shows the already-saved toast instead.
                if (scanBox.isSelected) {
                    // The negated activated state is passed, so an activated box becomes
                    // deselected and the reverse.
                    adapter.updateSelection(!scanBox.isActivated, mediaFile, vh)
                } else {
                    ToastUtils.show(R.string.str_saved_already, Toast.LENGTH_SHORT)
                }
            } else {
                val vh = holder as RvMediaAdapter.MediaFileViewHolder
                adapter.updateSelection(!vh.checkboxView.isActivated, mediaFile, vh)
            }
        } else {
            adapter.listener?.onItemClick(position, adapter.selectionMode, mediaFile)
        }
    }
}
