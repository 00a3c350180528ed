/*
 * Shows one quote string per row in tv_content, and registers the share and copy buttons so taps
 * on them reach the adapter's child-click listener.
 */
package com.velrabex.whatsappweb.scanner.dualapp.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.whatscan.web.scanner.dual.app.velrabex.R

class QuotesDetailAdapter<T : String>(data: ArrayList<T>) :
    BaseQuickAdapter<T, BaseViewHolder>(R.layout.item_quotes_details, data) {

    init {
        // Only registers the ids; the actual sharing and copying is done by whoever sets the
        // child-click listener.
        addChildClickViewIds(R.id.quotes_share, R.id.quotes_copy)
    }

    override fun convert(holder: BaseViewHolder, item: T) {
        holder.setText(R.id.tv_content, item)
    }
}
