/*
 * Binds video items into the same item layout as images, adding a duration label and the iv_lookup
 * icon. The checkbox follows item.isChecked only in selection mode and is cleared otherwise. The
 * cover is loaded with Glide from the file path, or from the placeholder when the file is missing.
 * Its cache key is built from the id plus the last-modified time, so an edited file reloads.
 */
package com.velrabex.whatsappweb.scanner.dualapp.adapter

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import common.CommonUtils

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.whatscan.web.scanner.dual.app.velrabex.R
import com.velrabex.whatsappweb.scanner.dualapp.data.WebMediaData

import com.bumptech.glide.signature.ObjectKey

class WebVideoAdapter(dataList: List<WebMediaData>) :
    AbsFileAdapter<WebMediaData>(R.layout.item_file_image, dataList as MutableList<WebMediaData>) {
    override fun convert(helper: BaseViewHolder, item: WebMediaData) {
        val cbState: CheckBox = helper.getView(R.id.cb_file_state)
        if (inSelectState) {
            cbState.visibility = View.VISIBLE
            cbState.isChecked = item.isChecked
        } else {
            cbState.visibility = View.GONE
            cbState.isChecked = false
        }
        val tv: TextView = helper.getView(R.id.tv_video_duration)
        // The duration label and lookup icon are set visible on every bind, so each video row
        // shows them regardless of the layout's defaults.
        tv.visibility = View.VISIBLE
        tv.text = CommonUtils.formatDuration(item.duration)
        helper.getView<ImageView>(R.id.iv_lookup).visibility = View.VISIBLE
        // For a missing file the drawable itself becomes the load target, so the placeholder shows
        // instead of a failed path load.
        val any: Any = if (item.fileExist) item.filePath else R.drawable.ic_file_place_holder
        Glide.with(context)
            .load(any)
            .placeholder(R.drawable.ic_file_place_holder)
            .signature(ObjectKey(item.id.toString() + item.lastModifiedTime + ""))
            .into(helper.getView<ImageView>(R.id.iv_cover))
    }

    init {
        addChildClickViewIds(R.id.cl_root)
        addChildLongClickViewIds(R.id.cl_root)
    }
}
