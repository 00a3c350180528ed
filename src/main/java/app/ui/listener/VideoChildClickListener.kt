/*
 * A long press on an item's child view starts selection in the VideoFragment unless every item is
 * already selected, and it always returns true to consume the event.
 */
package app.ui.listener

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.VideoFragment

class VideoChildClickListener(
    private val fragment: VideoFragment
) : OnItemChildLongClickListener {

    override fun onItemChildLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        if (!fragment.isAllSelected()) {
            fragment.startSelection()
        }
        return true
    }
}
