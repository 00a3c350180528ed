/*
 * Lists the kaomoji of one category, chosen by an index stored in the fragment arguments.
 * newInstance puts the index into a Bundle, and category reads it back. lazyLoad uses that index
 * to pick a string array from CATEGORY_ARRAYS and shows the array through KaomojiAdapter in a
 * vertical list.
 */
package com.velrabex.whatsappweb.scanner.dualapp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.listeners.SharedCallback
import com.whatscan.web.scanner.dual.app.velrabex.R
import com.velrabex.whatsappweb.scanner.dualapp.adapter.KaomojiAdapter
import com.velrabex.whatsappweb.scanner.dualapp.base.BaseFragment
import com.velrabex.whatsappweb.scanner.dualapp.databinding.FragmentKaomojiBinding

/**
 * One kaomoji category (0 happy, 1 love, 2 cute, 3 sad, 4 angry) as a list. A tap copies the
 * kaomoji and tracks the category ([SharedCallback.onItemClick]).
 */
class KaomojiFragment : BaseFragment<FragmentKaomojiBinding>() {

    val category: Int
        get() = arguments?.getInt(KEY_CATEGORY) ?: 0

    lateinit var kaomojiList: List<String>

    override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
        val root = inflater.inflate(R.layout.fragment_kaomoji, null, false) as ConstraintLayout
        // The layout root must be a ConstraintLayout, and emoji_list is looked up by hand; a
        // missing id passes null into the binding.
        return FragmentKaomojiBinding(root, root.findViewById<RecyclerView>(R.id.emoji_list))
    }

    override fun lazyLoad() {
        // category indexes CATEGORY_ARRAYS directly, so any value outside 0 to 4 throws
        // ArrayIndexOutOfBoundsException.
        kaomojiList = resources.getStringArray(CATEGORY_ARRAYS[category]).toList()
        // The adapter receives its own ArrayList copy, so changes made through the adapter do not
        // alter kaomojiList.
        val adapter = KaomojiAdapter(ArrayList(kaomojiList))
        adapter.setOnItemClickListener(SharedCallback(this, 0))
        mBaseBinding.emojiList.layoutManager = LinearLayoutManager(context)
        mBaseBinding.emojiList.adapter = adapter
    }

    companion object {
        private const val KEY_CATEGORY = "category"

        /** The string arrays of the categories, in tab order. */
        val CATEGORY_ARRAYS = intArrayOf(
            R.array.kaomoji_happy, R.array.kaomoji_love, R.array.kaomoji_cute,
            R.array.kaomoji_sad, R.array.kaomoji_angry
        )

        @JvmStatic
        fun newInstance(category: Int): KaomojiFragment {
            val fragment = KaomojiFragment()
            // The index goes into the arguments Bundle because arguments, unlike constructor
            // parameters, are kept when the system recreates the fragment.
            fragment.arguments = Bundle().apply { putInt(KEY_CATEGORY, category) }
            return fragment
        }
    }
}
