/*
 * Shows the kaomoji categories as swipeable pages with a tab strip. initViews builds one
 * KaomojiFragment per entry of KaomojiFragment.CATEGORY_ARRAYS and hands them to a pager adapter.
 * It then lets the TabLayout create one tab per page and replaces each tab's view with an inflated
 * tab_item that holds its title from R.array.kaomoji_tabs.
 */
package com.velrabex.whatsappweb.scanner.dualapp.ui.activity

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import app.ui.KaomojiTabListener
import com.google.android.material.tabs.TabLayout
import com.whatscan.web.scanner.dual.app.velrabex.R
import com.velrabex.whatsappweb.scanner.dualapp.adapter.MainTabPagerAdapter
import com.velrabex.whatsappweb.scanner.dualapp.base.BaseActivity
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.KaomojiFragment

/**
 * Kaomoji tool: one tab per category (happy, love, cute, sad, angry), each a [KaomojiFragment];
 * tabs use the `tab_item` view, styled by [KaomojiTabListener].
 */
class KaomojiActivity : BaseActivity<ViewBinding>() {

    override fun createBinding(): ViewBinding {
        val root = layoutInflater.inflate(R.layout.activity_kaomoji, null, false)
        // The binding is a lambda that returns the inflated root. For that reason, initViews finds
        // every view by id instead of through binding fields.
        return ViewBinding { root }
    }

    override fun initViews() {
        val root = mBinding.root
        val tabLayout = root.findViewById<TabLayout>(R.id.tab_layout)
        val viewPager = root.findViewById<ViewPager>(R.id.view_pager)
        root.findViewById<View>(R.id.back).setOnClickListener { finish() }

        val fragments = ArrayList<Fragment>()
        // There is one page per category array, so adding an array to CATEGORY_ARRAYS adds both a
        // page and a tab.
        for (category in KaomojiFragment.CATEGORY_ARRAYS.indices) {
            fragments.add(KaomojiFragment.newInstance(category))
        }
        viewPager.adapter = MainTabPagerAdapter(supportFragmentManager, fragments)
        // setupWithViewPager rebuilds the tabs from the adapter, so the custom tab views must be
        // set after this call.
        tabLayout.setupWithViewPager(viewPager)

        val titles = resources.getStringArray(R.array.kaomoji_tabs)
        val listener = KaomojiTabListener(this)
        for (index in 0 until tabLayout.tabCount) {
            val tab = tabLayout.getTabAt(index) ?: continue
            val tabView = layoutInflater.inflate(R.layout.tab_item, null, false)
            // titles is indexed by tab position, so kaomoji_tabs needs at least one entry per
            // category, or this throws ArrayIndexOutOfBoundsException.
            tabView.findViewById<TextView>(R.id.tab_item_text).text = titles[index]
            tab.customView = tabView
            // The first tab starts selected, so it is styled here; later changes go to the listener.
            if (tab.isSelected) listener.onTabSelected(tab) else listener.onTabUnselected(tab)
        }
        // The listener is added last, so only selection changes made after setup reach it.
        tabLayout.addOnTabSelectedListener(listener)
    }
}
