/*
 * Shows each string in its own row, writing it unchanged into tv_kaomoji of item_kaomoji; there is
 * no click registration or other per-row state.
 */
package com.velrabex.whatsappweb.scanner.dualapp.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.whatscan.web.scanner.dual.app.velrabex.R

class KaomojiAdapter<T : String>(data: ArrayList<T>) :
    BaseQuickAdapter<T, BaseViewHolder>(R.layout.item_kaomoji, data) {

    override fun convert(holder: BaseViewHolder, item: T) {
        holder.setText(R.id.tv_kaomoji, item)
    }
}
