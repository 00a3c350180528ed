// Stands in for BaseRecyclerViewAdapterHelper's OnItemChildClickListener under its shrunk name
// g1.a_2 (callback a); hands the real callback on to a.
package g1

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener

interface a_2 : OnItemChildClickListener {
    fun a(adapter: BaseQuickAdapter<*, *>, view: View, position: Int)

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) =
        a(adapter, view, position)
}
