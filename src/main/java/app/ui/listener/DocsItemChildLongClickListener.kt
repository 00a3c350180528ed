package app.ui.listener

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.DocsFragment

/** A long press on a document row starts selection, unless everything is already selected. */
class DocsItemChildLongClickListener(private val fragment: DocsFragment) : OnItemChildLongClickListener {
    override fun onItemChildLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        if (!fragment.isAllSelected()) {
            fragment.startSelection()
        }
        return true
    }
}
