/*
 * Serves a fixed list of fragments to a view pager, using the list's size as the page count and
 * its index order as the page order.
 */
package com.velrabex.whatsappweb.scanner.dualapp.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class MainTabPagerAdapter(fm: FragmentManager, val fragments: ArrayList<Fragment>) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    /**
     * Titles are just the index as text, e.g. page 2 is titled "2".
     */
    override fun getPageTitle(position: Int): CharSequence {
        return position.toString()
    }
}
