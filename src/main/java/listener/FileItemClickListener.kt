package listener

import android.view.View
import app.listeners.SharedClickListener4
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.FileDetailsDialogFragment
import com.whatscan.web.scanner.dual.app.velrabex.R

/**
 * A tap on a page of the file viewer: on a video's cover it loads and plays or pauses the video
 * (the viewer's play dispatcher, SharedClickListener4 kind 8); on the photo or the page itself it shows or hides
 * the controls.
 */
class FileItemClickListener(private val fragment: FileDetailsDialogFragment<*>) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.iv_cover && fragment.isVideoType) SharedClickListener4(fragment, 8).onClick(view) else fragment.toggleControls()
    }
}
