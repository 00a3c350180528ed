// Stands in for BaseRecyclerViewAdapterHelper's OnItemChildLongClickListener under its shrunk name
// g1.b_2 (callback a, which takes no position); the long click is consumed.
package g1

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener

interface b_2 : OnItemChildLongClickListener {
    fun a(adapter: BaseQuickAdapter<*, *>?, view: View)

    override fun onItemChildLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        a(adapter, view)
        return true
    }
}
