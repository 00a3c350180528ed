/*
 * Long-pressing an image item starts selection mode unless everything is already selected; both
 * paths return true, so the long press is always consumed.
 */
package app.ui.listener

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.ImageFragment

/**
 * 图片列表监听器
 * 未处于全选状态时进入多选模式
 */
class ImageItemLongClickListener(
    private val fragment: ImageFragment
) : OnItemChildLongClickListener {
    override fun onItemChildLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        if (fragment.isAllSelected()){
            return true
        }
        fragment.startSelection()
        return true
    }
}
