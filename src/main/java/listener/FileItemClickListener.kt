package listener

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.FileDetailsDialogFragment

/** A tap on a page of the file viewer (photo, video cover or the page itself) shows or hides its controls. */
class FileItemClickListener(private val fragment: FileDetailsDialogFragment<*>) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        fragment.toggleControls()
    }
}
