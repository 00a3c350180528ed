/*
 * Lets a list of media items be toggled in place while a select mode is on; subclasses supply the
 * layout and row binding, and the owner turns selection on or off through inSelectState.
 */
package com.velrabex.whatsappweb.scanner.dualapp.adapter

import android.view.View
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.whatscan.web.scanner.dual.app.velrabex.R
import com.velrabex.whatsappweb.scanner.dualapp.data.WebMediaData

abstract class AbsFileAdapter<T>(@LayoutRes layoutResId: Int, data: MutableList<T>?) :
    BaseQuickAdapter<T, BaseViewHolder>(layoutResId, data) {
    /**
     * While false, child clicks are only forwarded and no item's checked flag changes.
     */
    var inSelectState: Boolean = false

    public final override fun setOnItemChildClick(v: View, position: Int) {
        if (inSelectState){
            when (v.id) {
                R.id.cl_root -> {
                    // Assumes every item is a WebMediaData whenever select mode is on; any other
                    // item type fails this cast.
                    val baseMedia = getItem(position) as WebMediaData
                    baseMedia.isChecked = !baseMedia.isChecked
                    notifyItemChanged(position)
                }
            }
        }
        // Runs after the toggle as well, so outside child-click handling sees the item's updated
        // isChecked.
        super.setOnItemChildClick(v, position)
    }

}
