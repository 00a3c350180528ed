package app.ui.listener

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.DocsFragment

/** A long press on a document row starts selection, unless everything is already selected. */
class DocsItemChildLongClickListener(private val fragment: DocsFragment) : g1.b_2 {
    override fun a(adapter: BaseQuickAdapter<*, *>?, view: View) {
        if (!fragment.isAllSelected()) {
            fragment.startSelection()
        }
    }
}
