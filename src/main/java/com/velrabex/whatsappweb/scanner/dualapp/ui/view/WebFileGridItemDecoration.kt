/*
 * Item decoration that spaces a three-column RecyclerView grid evenly. Each item's left and right
 * insets come from its column, so every gap between columns has the same width and the outer edges
 * get no inset. Every row except the first gets a top inset.
 */
package com.velrabex.whatsappweb.scanner.dualapp.ui.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.velrabex.whatsappweb.scanner.dualapp.WhatsAppWebApplication
import utils.ScreenUtils

/**
 * 分割线
 */
class WebFileGridItemDecoration : RecyclerView.ItemDecoration() {
    //参数
    private val spanCount = 3 //列数

    private val spacing: Float = 2f //间隔，dp

    private val reversed = false //是否反转

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val spacing: Int =
            ScreenUtils.dp2px(WhatsAppWebApplication.instance, this.spacing)
        val position = parent.getChildAdapterPosition(view) // item position
        val column = position % spanCount // item column
        if (reversed) {
            outRect.left = spacing - column * spacing / spanCount //最左边的left=spacing
            outRect.right = (column + 1) * spacing / spanCount //最右边的right=spacing
            if (position < spanCount) { //第一行top=spacing
                outRect.top = spacing
            }
            outRect.bottom = spacing //每一行的bottom=spacing
        } else {
            // E.g. if the 2 dp converts to 6 px: column 0 gets left 0 and right 4, column 1 gets 2
            // and 2, and column 2 gets 4 and 0, so each inner gap is 6 px (integer division).
            outRect.left = column * spacing / spanCount //最左边的left=0
            outRect.right = spacing - (column + 1) * spacing / spanCount //最右边的right=0
            if (position >= spanCount) { //除了第一行top=spacing
                outRect.top = spacing
            }
        }
    }
}
