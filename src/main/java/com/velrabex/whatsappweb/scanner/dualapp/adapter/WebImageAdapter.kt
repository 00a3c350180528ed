/*
 * Binds image items. The checkbox mirrors item.isChecked only in selection mode and is cleared
 * otherwise. Glide loads the file path when the file exists, or the placeholder drawable when it
 * does not.
 */
package com.velrabex.whatsappweb.scanner.dualapp.adapter

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.whatscan.web.scanner.dual.app.velrabex.R
import com.velrabex.whatsappweb.scanner.dualapp.data.WebMediaData

import com.bumptech.glide.signature.ObjectKey

class WebImageAdapter(dataList: List<WebMediaData>) :
    AbsFileAdapter<WebMediaData>(R.layout.item_file_image, dataList as MutableList<WebMediaData>) {
    override fun convert(helper: BaseViewHolder, item: WebMediaData) {
        val cbState = helper.getView<CheckBox>(R.id.cb_file_state)
        // Making the checkbox non-clickable lets taps fall through to the row root, whose click is
        // registered in init, so the checked state always comes from the item.
        cbState.isClickable = false
        if (inSelectState) {
            cbState.visibility = View.VISIBLE
            cbState.isChecked = item.isChecked
        } else {
            cbState.visibility = View.GONE
            // Clearing the checkbox stops a recycled holder from showing a previous item's checked
            // state.
            cbState.isChecked = false
        }
        if (context != null) {
            val any: Any = if (item.fileExist) item.filePath else R.drawable.ic_file_place_holder
            // The cache signature joins the id and the last-modified time, so a changed file gets
            // a new cache key; for example, id 7 and time 1234 give "71234".
            Glide.with(context)
                .load(any)
                .placeholder(R.drawable.ic_file_place_holder)
                .signature(ObjectKey(item.id.toString() + item.lastModifiedTime + ""))
                .into(helper.getView<ImageView>(R.id.iv_cover))
        }
    }

    init {
        addChildClickViewIds(R.id.cl_root)
        addChildLongClickViewIds(R.id.cl_root)
    }
}
