/*
 * Binds one document row per WebMediaData item. In the inherited selection mode, the state icon
 * shows only for checked items and the more button is removed. Otherwise the icon is hidden and
 * the more button is shown. The name colour is re-read from the stored theme mode on every bind,
 * and that value is also copied into WebFragment.themeMode.
 */
package com.velrabex.whatsappweb.scanner.dualapp.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.whatscan.web.scanner.dual.app.velrabex.R
import com.velrabex.whatsappweb.scanner.dualapp.WhatsAppWebApplication
import com.velrabex.whatsappweb.scanner.dualapp.data.WebMediaData
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.WebFragment

import prefs.PrefsHelper

class WebDocsAdapter(dataList: List<WebMediaData>) :
    AbsFileAdapter<WebMediaData>(R.layout.item_file_docs, dataList as MutableList<WebMediaData>) {

    override fun convert(helper: BaseViewHolder, item: WebMediaData) {
        val ivState: ImageView = helper.getView(R.id.iv_file_state)
        val ivMore: ImageView = helper.getView(R.id.iv_file_more)
        val tvName: TextView = helper.getView(R.id.tv_name)

        if (inSelectState) {
            if (item.isChecked) {
                ivState.visibility = View.VISIBLE
            } else {
                // INVISIBLE keeps the icon's space, so the row layout stays the same whether or
                // not the item is checked.
                ivState.visibility = View.INVISIBLE
            }
            ivMore.visibility = View.GONE
        } else {
            ivState.visibility = View.INVISIBLE
            ivMore.visibility = View.VISIBLE
        }

        helper.setText(R.id.tv_name, item.fileName)


        // Theme mode 0 uses dark text, any other mode white text
        val mode = PrefsHelper.getInt(WhatsAppWebApplication.getInstance(), 0, "THEME_MODE")
        // Reading the preference on every bind means a theme change shows up as soon as rows
        // rebind, and each bind also overwrites the shared WebFragment.themeMode.
        WebFragment.themeMode = mode
        if (mode == 0) {
            tvName.setTextColor(Color.BLACK)
        } else {
            tvName.setTextColor(Color.WHITE)
        }
    }

    init {
        // Row taps, more-button taps and row long-presses reach the adapter's listeners only for
        // the ids registered here.
        addChildClickViewIds(R.id.cl_root, R.id.iv_file_more)
        addChildLongClickViewIds(R.id.cl_root)
    }
}
