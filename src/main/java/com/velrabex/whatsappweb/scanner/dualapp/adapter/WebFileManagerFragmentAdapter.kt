/*
 * Feeds a fixed list of fragments and titles to a view pager through FragmentPagerAdapter, where
 * only the current page is resumed. As pages are instantiated, it records the fragment tags for
 * positions 0, 1 and 2 so callers can look those fragments up later. mTitles is indexed by the
 * same position as mFragments, so it needs at least as many entries.
 */
package com.velrabex.whatsappweb.scanner.dualapp.adapter

import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.velrabex.whatsappweb.scanner.dualapp.base.BaseFragment
import com.velrabex.whatsappweb.scanner.dualapp.databinding.FragmentImageBinding

class WebFileManagerFragmentAdapter(
    fm: FragmentManager,
    val mFragments: ArrayList<out BaseFragment<FragmentImageBinding>>,
    mTitles: ArrayList<String>
) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * Stays empty until page 0 has been instantiated at least once; the same holds for the two
     * tags below.
     */
    var imgTag = ""
    var videoTag = ""
    var docsTag = ""
    val mTitles: ArrayList<String>

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The superclass either reuses the fragment already attached for this position or adds the
        // one from getItem. The fallback strings apply only when the fragment has no tag.
        val fragment = super.instantiateItem(container, position) as Fragment
        // Remember the tag of each page's fragment
        when (position) {
            0 -> imgTag = fragment.tag ?: "TAG_IMG"
            1 -> videoTag = fragment.tag ?: "TAG_VIDEO"
            2 -> docsTag = fragment.tag ?: "TAG_DOCS"
        }
        return fragment
    }

    override fun getCount(): Int {
        return mFragments.size
    }

    override fun getItem(position: Int): Fragment {
        return mFragments[position]
    }

    override fun getPageTitle(position: Int): CharSequence {
        return mTitles[position]
    }

    init {
        this.mTitles = mTitles
    }
}
