/*
 * Shows one string per row in a styled-font list, where the row's index picks which entry of
 * FancyFontUtil.toFancyChars(item) is displayed. A position-to-boolean map keeps a single
 * highlighted row: setItemChecked writes the map and convert reads it when a row is bound. The map
 * is not tied to the data, so after calling setItemChecked the owner has to refresh the affected
 * rows for the highlight to change.
 */
package com.velrabex.whatsappweb.scanner.dualapp.adapter

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.whatscan.web.scanner.dual.app.velrabex.R
import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.FfActivity
import util.FancyFontUtil
import prefs.PrefsHelper

class FancyFontAdapter<T : String>(data: ArrayList<T>?) :
    BaseQuickAdapter<T, BaseViewHolder>(R.layout.item_fancy_font, data) {

    /**
     * Positions missing from the map count as unselected.
     */
    val selectedStates = HashMap<Int, Boolean>() // Item position 与选中状态的映射


    override fun convert(holder: BaseViewHolder, item: T) {

        // Reads the map by holder position, so a row's highlight follows its index and not its
        // string.
        holder.getView<ConstraintLayout>(R.id.cl_root).isSelected = selectedStates[holder.position]?:false
        val textView: TextView = holder.getView(R.id.tv_font)
        // Row n shows entry n of the converted list, e.g. row 3 shows element 3 no matter which
        // string it holds; only rows 0 through 11 set text here.
        when (holder.layoutPosition) {
            0 -> {

                textView.text = FancyFontUtil.toFancyChars(item).get(0).toString()

            }
            1 -> {
                textView.text = FancyFontUtil.toFancyChars(item).get(1).toString()

            }
            2 -> {

                textView.text = FancyFontUtil.toFancyChars(item).get(2).toString()
            }
            3 -> {
                textView.text = FancyFontUtil.toFancyChars(item).get(3).toString()

            }
            4 -> {
                textView.text = FancyFontUtil.toFancyChars(item).get(4).toString()

            }

            5 -> {
                textView.text = FancyFontUtil.toFancyChars(item).get(5).toString()


            }

            6 -> {
                textView.text = FancyFontUtil.toFancyChars(item).get(6).toString()
            }

            7 -> {
                textView.text = FancyFontUtil.toFancyChars(item).get(7).toString()

            }

            8 -> {
                textView.text = FancyFontUtil.toFancyChars(item).get(8).toString()

            }
            9 -> {
                textView.text = FancyFontUtil.toFancyChars(item).get(9).toString()

            }
            10 -> {
                textView.text = FancyFontUtil.toFancyChars(item).get(10).toString()

            }
            11 -> {
                textView.text = FancyFontUtil.toFancyChars(item).get(11).toString()
            }
        }

    }

    // Method to set the selected state for an item by its position
    fun setItemChecked(position: Int, isChecked: Boolean) {
        // Unchecking one position leaves the others untouched; checking it sets every other stored
        // key to false, so at most one entry stays true.
        if (isChecked) {
            // Checking an item unchecks all the others
            for ((key, _) in selectedStates) {
                if (key != position) {
                    selectedStates[key] = false
                }
            }
        }
        // Only updates the map; nothing in this method asks the list to redraw.
        selectedStates[position] = isChecked
    }
}
