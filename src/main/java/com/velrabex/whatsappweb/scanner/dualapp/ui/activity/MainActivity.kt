/*
 * Hosts the app's three-page main screen: a web page, a multi-account page and a settings page,
 * held in a pager that cannot be swiped and is driven only by a custom tab bar. Two listeners keep
 * the tabs and the pager in step, and each tab change recolours the status bar and shows or hides
 * the title, tab bar and bottom ad according to the page and WebFragment.mode. The web fragment
 * reports mode changes back through the listener interfaces, which refresh the bottom ad and these
 * views. The chosen web mode is stored in preferences and in the companion's shared state, and it
 * is restored in onCreate.
 */
package com.velrabex.whatsappweb.scanner.dualapp.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.ViewPager
import app.listeners.SharedCallback
import com.google.android.material.tabs.TabLayout
import com.whatscan.web.scanner.dual.app.velrabex.R
import com.velrabex.whatsappweb.scanner.dualapp.WhatsAppWebApplication
import com.velrabex.whatsappweb.scanner.dualapp.ad.AdEventListener
import com.velrabex.whatsappweb.scanner.dualapp.ad.InternalReferralAdaptiveView
import com.velrabex.whatsappweb.scanner.dualapp.ad.NativeBannerProvider
import com.velrabex.whatsappweb.scanner.dualapp.adapter.MainTabPagerAdapter
import com.velrabex.whatsappweb.scanner.dualapp.databinding.ActivityMainBinding
import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.webfilemanager.FileManagerActivity
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.MultiAccountFragment
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.SettingsFragment
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.WebFragment
import com.velrabex.whatsappweb.scanner.dualapp.ui.view.CanBanScrollViewPager
import com.velrabex.whatsappweb.scanner.dualapp.ui.view.StatusBarView
import app.ads.AdFlags
import placement.AdPlacements
import interstitial.AdController
import app.ads.state.AdIdWrapper
import app.ads.state.AdStateHolder
import analytics.AnalyticsLogger
import app.helper.InterstitialAdHelper
import app.ui.ActivityCallbacks
import app.ui.MainActivityInsetsListener
import app.ui.ModeSource
import config.AppPaths
import common.CommonUtils
import prefs.PrefsHelper
import statusbar.StatusBarHelper
import toast.ToastUtils
import app.web.WebModeState

class MainActivity : AppCompatActivity(), WebFragment.WebModeListener, WebFragment.WebFragmentHost, ActivityCallbacks,
    WebFragment.StatusListener {

    /**
     * Assigned in onCreate before any other use; every method below reads views through it.
     */
    lateinit var mBinding: ActivityMainBinding
    lateinit var mPagerAdapter: MainTabPagerAdapter
    var pageChangeListener: TabLayoutOnPageChangeListener? = null
    var tabSelectedListener: TabSelectionListener? = null
    var tabIndex = 0
    /**
     * Set by the first back press outside the web page and cleared 3000 ms later by exitResetTask,
     * so only a second press within that window closes the activity.
     */
    var backPressedOnce = false

    val handler = Handler(Looper.getMainLooper())
    /**
     * Registered as a property initializer, so it is in place before the activity starts, as
     * registerForActivityResult requires; openFileManager launches through it and results go to
     * SharedCallback.
     */
    val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SharedCallback(this, 10) as ActivityResultCallback<ActivityResult>)

    /**
     * Stores mode 1 as both the default and the current mode, in the activity's preferences and
     * the application's, then applies it to the web fragment only if that page is showing.
     */
    override fun onWebModeSelected() {
        Companion.sharedState.end = 1
        PrefsHelper.putInt(this@MainActivity, 1, "WEB_MODE_DEFAULT")
        PrefsHelper.putInt(WhatsAppWebApplication.getInstance(), 1, "WEB_MODE")
        PrefsHelper.putInt(this@MainActivity, 1, "WEB_MODE")
        if (mBinding.pager.currentItem == 0) {
            val currentFragment = mPagerAdapter.getItem(0)
            if (currentFragment is WebFragment) {
                currentFragment.setWebMode(1)
            }
        }
    }

    /**
     * Called back by the web fragment; it loads or resumes the bottom ad only in mode 1 and pauses
     * it otherwise, then reapplies the view visibility for the current page.
     */
    override fun updateBottomAd() {
        if (isFinishing) {
            return
        }
        if (WebFragment.mode == 1) {
            if (mBinding.viewAd.isReady()) {
                mBinding.viewAd.resumeAd()
            } else {
                mBinding.viewAd.loadAd(
                    this, AdIdWrapper(AdPlacements.HOME_BOTTOM, null), AdEventListener(this),
                    InternalReferralAdaptiveView(
                        this,
                        null,
                        0
                    ), "Adaptive_HomeBottom"
                )
            }
        } else {
            mBinding.viewAd.pauseAd()
        }
        val currentItem = mBinding.pager.currentItem
        // The visible flag is true only on page 0, so on the other pages the default layout with
        // title, tabs and ad is restored.
        updateTabVisibility(currentItem, mBinding.pager.currentItem == 0)
    }

    override fun onStatusChanged(shown: Boolean) {
    }

    override fun onAdLoaded() {
    }

    @SuppressLint("ResourceAsColor")
    override fun applyStatusBarTint(useBlack: Boolean) {
        if (WebFragment.mode == 3) {
            if (useBlack) {
                val color = ResourcesCompat.getColor(resources, R.color.black_00, null)
                mBinding.statusBar.setBackgroundColor(color)
            } else {
                val color = ResourcesCompat.getColor(resources, R.color.color_primary_dark, null)
                mBinding.statusBar.setBackgroundColor(color)
            }
        }
    }

    override fun openFileManager(fileType: Int) {
        val intent = Intent(this@MainActivity, FileManagerActivity::class.java)
        // The chosen file type is passed to FileManagerActivity as the FILE_TYPE extra.
        intent.putExtra("FILE_TYPE", fileType)
        activityLauncher.launch(intent)
    }

    /**
     * Sets the status bar colour and which chrome views show, based on the page and the web mode.
     * On page 0: mode 1 gives a white bar with title, ad and tabs; modes 2 and 3 hide the title,
     * ad and tabs but re-show a primary-dark bar; any other mode, such as 0, hides the bar, title
     * and ad but keeps the tabs. Every other case gets the mode 1 layout.
     */
    fun updateTabVisibility(position: Int, visible: Boolean) {
        if (position == 0 && visible) {
            mBinding.statusBar.visibility = View.VISIBLE
            val item = mPagerAdapter.getItem(0) as WebFragment
            val mode = WebFragment.mode
            if (mode == 1) {
                StatusBarHelper.setTransparentStatusBar(this)
                mBinding.tvTitle.visibility = View.VISIBLE
                mBinding.statusBar.setBackgroundColor(Color.WHITE)
                mBinding.viewAd.visibility = View.VISIBLE
            } else {
                StatusBarHelper.setSolidStatusBar(this)
                mBinding.tvTitle.visibility = View.GONE
                val color = ResourcesCompat.getColor(resources, R.color.color_primary_dark, null)
                mBinding.statusBar.setBackgroundColor(color)
                mBinding.viewAd.visibility = View.GONE
                mBinding.statusBar.visibility = View.GONE
            }
            // Runs after the mode branch above, so for modes 2 and 3 it undoes the status bar
            // hiding done there.
            if (mode != 2 && mode != 3) {
                mBinding.vLine.visibility = View.VISIBLE
                mBinding.tabLayout.visibility = View.VISIBLE
            } else {
                mBinding.vLine.visibility = View.GONE
                mBinding.tabLayout.visibility = View.GONE
                mBinding.statusBar.visibility = View.VISIBLE
            }
        } else {
            mBinding.statusBar.visibility = View.VISIBLE
            StatusBarHelper.setTransparentStatusBar(this)
            mBinding.tvTitle.visibility = View.VISIBLE
            mBinding.statusBar.setBackgroundColor(Color.WHITE)
            mBinding.viewAd.visibility = View.VISIBLE
            mBinding.vLine.visibility = View.VISIBLE
            mBinding.tabLayout.visibility = View.VISIBLE
        }
    }

    override fun onBackPressed() {
        // While the web page is showing, back is always handed to the web fragment and returns, so
        // the double-press exit applies only on the other pages.
        if (mBinding.pager.currentItem == 0) {
            val currentFragment = mPagerAdapter.getItem(0)
            if (currentFragment is WebFragment) {
                currentFragment.goBack()
                return
            }
        }
        if (backPressedOnce) {
            super.onBackPressed()
            return
        }
        backPressedOnce = true
        ToastUtils.show(R.string.exit_tips, Toast.LENGTH_SHORT)
        // Schedules the reset on the main-looper handler; a press at 2.9 s exits, a press at 3.1 s
        // only starts a new window.
        handler.postDelayed(exitResetTask, 3000L)
    }

    val exitResetTask = object : Runnable {
        override fun run() {
            backPressedOnce = false
        }
    }


    val fragments = ArrayList<Fragment>()
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // These tags follow the FragmentPagerAdapter naming scheme, android:switcher:<pager
        // id>:<index>; after a recreation the restored fragments are reused, and new ones are made
        // only where no fragment has that tag.
        val fragById0 = supportFragmentManager.findFragmentByTag("android:switcher:${R.id.pager}:0")
        val fragById1 = supportFragmentManager.findFragmentByTag("android:switcher:${R.id.pager}:1")
        val fragById2 = supportFragmentManager.findFragmentByTag("android:switcher:${R.id.pager}:2")

        // The order sets the page index: 0 web, 1 multi-account, 2 settings; the tab icons,
        // updateTab and the page-0 checks all depend on it.
        fragments.apply {
            add(fragById0 ?: WebFragment())
            add(fragById1 ?: MultiAccountFragment())
            add(fragById2 ?: SettingsFragment())
        }
        val rootView = layoutInflater.inflate(R.layout.activity_main, null, false)
        val layoutRoot = rootView as ConstraintLayout
        // Holds the ID being looked up, so the exception below names the first required view that
        // is missing.
        var missingId = R.id.pager
        // Binds the inflated layout, failing on the first required view that is missing
        mBinding = run bind@{
            val pager = ViewBindings.findChildViewById<CanBanScrollViewPager>(rootView, R.id.pager)
            if (pager != null) {
                missingId = R.id.status_bar
                val statusBar = ViewBindings.findChildViewById<StatusBarView>(rootView, R.id.status_bar)
                if (statusBar != null) {
                    missingId = R.id.status_bar_land
                    val statusBarLand = ViewBindings.findChildViewById<View>(rootView, R.id.status_bar_land)
                    if (statusBarLand != null) {
                        missingId = R.id.tab_layout
                        val tabLayout = ViewBindings.findChildViewById<TabLayout>(rootView, R.id.tab_layout)
                        if (tabLayout != null) {
                            missingId = R.id.tv_title
                            val tvTitle = ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_title)
                            if (tvTitle != null) {
                                missingId = R.id.v_line
                                val vLine = ViewBindings.findChildViewById<View>(rootView, R.id.v_line)
                                if (vLine != null) {
                                    missingId = R.id.view_ad
                                    val viewAd =
                                        ViewBindings.findChildViewById<NativeBannerProvider>(rootView, R.id.view_ad)
                                    if (viewAd != null) {
                                        // The root is passed twice, once as the binding's root and
                                        // once as its layoutRoot view, which receives the insets
                                        // listener below.
                                        return@bind ActivityMainBinding(
                                            layoutRoot, layoutRoot, pager, statusBar, statusBarLand,
                                            tabLayout, tvTitle, vLine, viewAd
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
            throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(missingId)
            )
        }
        setContentView(layoutRoot)
        StatusBarHelper.initStatusBar(this)
        StatusBarHelper.setTransparentStatusBar(this)
        // The window insets listener is attached only on Android 9 (P) and newer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            mBinding.layoutRoot.setOnApplyWindowInsetsListener(MainActivityInsetsListener(this))
        }

        // Loads the interstitial only when ads are ready and the counter has reached 3, for
        // example at a count of 2 nothing loads; the call runs under the controller's lock.
        if (AdStateHolder.adReady && AppPaths.mainNextCount >= 3) {
            val manager = AdController.getInstance()
            synchronized(manager.lock) {
                manager.load(this, null)
            }
        }
        // Any existing listener is detached first, so the same object is never registered on the
        // tab bar twice.
        tabSelectedListener?.let { mBinding.tabLayout.removeOnTabSelectedListener(it) }
        if (tabSelectedListener == null) {
            tabSelectedListener = TabSelectionListener()
        }
        mBinding.tabLayout.addOnTabSelectedListener(tabSelectedListener!!)
        // Swiping is off, so pages change only through tab selection.
        mBinding.pager.scrollEnabled = false
        mPagerAdapter = MainTabPagerAdapter(supportFragmentManager, fragments)
        mBinding.pager.adapter = mPagerAdapter


        // One icon per page in page order; the loop below indexes this list by page number, so it
        // needs at least as many entries as there are fragments.
        val items = CommonUtils.toArrayList(
            arrayOf(
                R.drawable.ic_tab_home_unselected,
                R.drawable.ic_tab_multiaccount_unselected,
                R.drawable.ic_tab_settings_unselected
            )
        )

        var i = 0
        val size = fragments.size
        while (i < size) {
            val newTab = mBinding.tabLayout.newTab().setText("ABC")
            val tabView = layoutInflater.inflate(R.layout.layout_custom_media_tab, null)
            val textView = tabView.findViewById<TextView>(R.id.tv_tab)
            textView.setBackgroundResource(items[i])
            newTab.customView = tabView
            // Only the first tab starts focusable; the tab listener then sets focusability on
            // select and unselect.
            if (i == 0) {
                textView.isFocusable = true
            }
            mBinding.tabLayout.addTab(newTab)
            i++
        }
        // With 3 pages the limit is 2, so every page stays alive whichever one is shown.
        mBinding.pager.offscreenPageLimit = fragments.size - 1
        pageChangeListener?.let {
            mBinding.pager.removeOnPageChangeListener(it)
        }
        if (pageChangeListener == null) {
            pageChangeListener = TabLayoutOnPageChangeListener()
        }
        pageChangeListener?.let {
            // Both states start idle, so a listener reused from before behaves as a new one.
            it.currentState = ViewPager.SCROLL_STATE_IDLE
            it.previousState = ViewPager.SCROLL_STATE_IDLE
            mBinding.pager.addOnPageChangeListener(it)
        }

        // WEB_MODE_DEFAULT falls back to 0; its value is read before WEB_MODE, which uses
        // stateHolder's state end value as its own fallback.
        sharedState.end = PrefsHelper.getInt(this, 0, "WEB_MODE_DEFAULT")
        sharedState.start =
            PrefsHelper.getInt(
                this@MainActivity,
                stateHolder.state.end,
                "WEB_MODE"
            )


        InterstitialAdHelper.showInterstitial(this)
    }

    override fun onDestroy() {
        // Listeners are detached and the ad destroyed before super.onDestroy.
        tabSelectedListener?.let { mBinding.tabLayout.removeOnTabSelectedListener(it) }
        pageChangeListener?.let { mBinding.pager.removeOnPageChangeListener(it) }
        mBinding.viewAd.destroyAd()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        mBinding.viewAd.pauseAd()
    }

    override fun onResume() {
        super.onResume()
        // After 150 ms ResumeRunnable sets AdFlags.adsEnabled back to true.
        mBinding.pager.postDelayed(ResumeRunnable(), 150L)
        // Same ad logic as updateBottomAd: load or resume only in mode 1, pause otherwise.
        if (WebFragment.mode == 1) {
            if (mBinding.viewAd.isReady()) {
                mBinding.viewAd.resumeAd()
            } else {
                mBinding.viewAd.loadAd(
                    this, AdIdWrapper(AdPlacements.HOME_BOTTOM, null), AdEventListener(this),
                    InternalReferralAdaptiveView(
                        this,
                        null,
                        0
                    ), "Adaptive_HomeBottom"
                )
            }
        } else {
            mBinding.viewAd.pauseAd()
        }
    }

    companion object {
        /**
         * Companion fields are shared by every MainActivity instance, so mode values written here
         * outlive a single activity.
         */
        @JvmField
        val sharedState = WebModeState()
        @JvmField
        val stateHolder = ModeSource(sharedState)

        /**
         * Sets the page title and switches the tab icon between selected and unselected, then
         * reapplies view visibility; any position other than 0 or 1 is handled as settings.
         */
        fun updateTab(
            main: MainActivity,  // This is required because companion can't access outer fields
            pos: Int,
            on: Boolean,
            label: TextView
        ) {
            when (pos) {
                0 -> {
                    main.mBinding.tvTitle.text = main.getString(R.string.web_scanner)
                    label.setBackgroundResource(
                        if (on) R.drawable.ic_tab_home_selected else R.drawable.ic_tab_home_unselected
                    )
                }

                1 -> {
                    main.mBinding.tvTitle.text = main.getString(R.string.multi_clone)
                    label.setBackgroundResource(
                        if (on) R.drawable.ic_tab_multiaccount_selected else R.drawable.ic_tab_multiaccount_unselected
                    )
                }

                else -> {
                    main.mBinding.tvTitle.text = main.getString(R.string.settings)
                    label.setBackgroundResource(
                        if (on) R.drawable.ic_tab_settings_selected else R.drawable.ic_tab_settings_unselected
                    )
                }
            }

            // TabLayout reports the unselect before the select, so the title and visibility set
            // for the newly selected tab are the ones that remain.
            main.updateTabVisibility(pos, on)
        }

    }

    /**
     * Turns tab changes into pager moves and updates the tab's label, icon and focus.
     */
    inner class TabSelectionListener : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            if (tab == null) return
            val customView = tab.customView
            if (customView != null) {
                val label = customView.findViewById<TextView>(R.id.tv_tab)
                if (label != null) {
                    label.isFocusable = true
                    updateTab(this@MainActivity, tab.position, true, label)
                }
            }
            // Tabs are the only way to change pages, since pager swiping is disabled in onCreate.
            mBinding.pager.currentItem = tab.position
            // Position 1 is the multi-account page, so entering it logs enter_multi.
            if (tab.position == 1) {
                AnalyticsLogger.logEvent("enter_multi")
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            if (tab == null) return
            // With no custom view or label there is nothing to restyle, so it returns early.
            val label = tab.customView?.findViewById<TextView>(R.id.tv_tab) ?: return
            label.isFocusable = false
            updateTab(this@MainActivity, tab.position, false, label)
        }

        override fun onTabReselected(tab: TabLayout.Tab?) = Unit
    }


    /**
     * Keeps the tab indicator in step with the pager, using the last two scroll states to tell a
     * user drag from a programmatic page change.
     */
    inner class TabLayoutOnPageChangeListener : ViewPager.OnPageChangeListener {
        var previousState = ViewPager.SCROLL_STATE_IDLE
        var currentState = ViewPager.SCROLL_STATE_IDLE

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            // Example: after a tab tap the pager goes IDLE then SETTLING, so here updateText and
            // updateIndicator are both false and the indicator is not dragged along;
            // onPageSelected moves it instead.
            val updateText =
                currentState != ViewPager.SCROLL_STATE_SETTLING || previousState == ViewPager.SCROLL_STATE_DRAGGING
            val updateIndicator =
                currentState != ViewPager.SCROLL_STATE_SETTLING || previousState != ViewPager.SCROLL_STATE_IDLE
            mBinding.tabLayout.setScrollPosition(position, positionOffset, updateText, updateIndicator)
        }

        override fun onPageScrollStateChanged(state: Int) {
            // Shifts the last state into previousState so the two methods around it can see how
            // the current scroll started.
            previousState = currentState
            currentState = state
        }

        override fun onPageSelected(position: Int) {
            // True when idle, or when settling began from idle, as on a tab tap; the indicator
            // then jumps to the selected tab.
            val updateIndicator = currentState == ViewPager.SCROLL_STATE_IDLE ||
                    (currentState == ViewPager.SCROLL_STATE_SETTLING && previousState == ViewPager.SCROLL_STATE_IDLE)
            mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(position), updateIndicator)
        }
    }

    /**
     * Declared as a nested class, not inner, so the posted task keeps no reference to the
     * activity.
     */
    class ResumeRunnable : Runnable {
        override fun run() {
            AdFlags.adsEnabled = true
        }
    }
}
