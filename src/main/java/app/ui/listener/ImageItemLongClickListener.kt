package app.ui.listener

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.ImageFragment
import g1.b_2

/**
 * 图片列表监听器
 * 未处于全选状态时进入多选模式
 */
class ImageItemLongClickListener(
    private val fragment: ImageFragment
) : b_2 {
    /**
     * A long press starts selection only when not everything is already selected; otherwise it
     * does nothing.
     */
    override fun a(adapter: BaseQuickAdapter<*, *>?, view: View) {
        if (fragment.isAllSelected()){
            return
        }
        fragment.startSelection()
    }
}
