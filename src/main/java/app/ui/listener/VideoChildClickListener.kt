package app.ui.listener

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.VideoFragment

class VideoChildClickListener(
    private val fragment: VideoFragment
) : g1.b_2 {

    /**
     * Starts selection mode unless every item is already selected.
     */
    override fun a(adapter: BaseQuickAdapter<*, *>?, view: View) {
        if (!fragment.isAllSelected()) {
            fragment.startSelection()
        }
    }
}
