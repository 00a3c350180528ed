/*
 * Hosts the main three-page screen: a view pager with home, status saver and web pages under
 * custom-styled tabs, a side drawer of settings links, and a bottom banner ad. The chrome (status
 * bar strip, title, tabs, drawer, nav view and ad) is reworked by updateBottomBar according to
 * WebFragment.webMode and the current page, and the web fragment calls back through the host
 * interfaces to trigger it. Web mode values live in the shared companion WebModeState: initViews
 * loads start and end from preferences on an IO coroutine, and the mode dialog writes start and
 * current as 1. Two result launchers route outcomes back: file manager results go to the web
 * fragment, and a picked document tree goes to the status saver. mPagerAdapter is lateinit and set
 * only in initViews, so updateBottomBar and onBackPressed need initViews to have run first.
 */
package com.velrabex.whatsappweb.scanner.dualapp.ui.activity

import app.ads.state.AdIdWrapper
import app.helper.InterstitialAdHelper
import analytics.AnalyticsLogger
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.whatscan.web.scanner.dual.app.velrabex.R
import com.velrabex.whatsappweb.scanner.dualapp.ad.AdEventListener
import com.velrabex.whatsappweb.scanner.dualapp.ad.InternalReferralAdaptiveView
import com.velrabex.whatsappweb.scanner.dualapp.adapter.MainTabPagerAdapter
import com.velrabex.whatsappweb.scanner.dualapp.base.BaseActivity
import com.velrabex.whatsappweb.scanner.dualapp.databinding.ActivityUltraMainActivityBinding
import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.webfilemanager.FileManagerActivity
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.HomeFragment
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.StatusSaverFragment
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.WebFragment
import dialog.OpenAppDialog.DialogLauncher
import dialog.InvalidSwitchModeDialog
import dialog.SwitchModeTipsDialog
import prefs.PrefsHelper
import statusbar.StatusBarHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import web.dialog.LinkOpener
import placement.AdPlacements
import toast.ToastUtils
import app.ui.ModeSource
import app.ui.UltraMainTabListener
import ui.WebViewListener
import app.web.WebModeState
import app.download.WebSession
import app.web.VelraBexContainer

/**
 * Besides the tab and click listeners, it implements the WebFragment host interfaces so the web
 * page can ask for the mode dialog, a chrome refresh, a status bar recolour or the file manager.
 */
class UltraMainActivity : BaseActivity<ActivityUltraMainActivityBinding>(),
    TabLayout.OnTabSelectedListener,
    View.OnClickListener,
    WebFragment.WebModeHost,
    WebFragment.WebFragmentHost,
    WebViewListener,
    WebFragment.FileManagerHost
{

    companion object {
        @JvmField
        val modeStateHolder = WebModeState()
        private val modeStateRef = ModeSource(modeStateHolder)

        /** The screen's view binding, for its listeners. */
        @JvmStatic
        fun bindingOf(activity: UltraMainActivity): ActivityUltraMainActivityBinding = activity.binding

    }

    // Public and nullable, so it can be handed on to the status saver, which can use it to
    // relaunch the picker.
    var documentTreeLauncher: ActivityResultLauncher<Uri?>? = null

    // Registered in a field initializer, so it exists before the activity starts, as the Activity
    // Result API requires. The result is forwarded with request code 0 only if a WebFragment sits
    // at index 2; otherwise it is dropped.
    private val fileManagerLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        // 把文件管理器的结果交给网页
        (fragments.getOrNull(2) as? WebFragment)?.onActivityResult(0, result.resultCode, result.data)
    }
    // Set by the drawer listener; while true, onResume neither resumes nor loads the banner,
    // because the open drawer keeps the ad hidden.
    var drawerOpen: Boolean = false

    lateinit var mPagerAdapter: MainTabPagerAdapter
    // The order is fixed as home, status saver, web, and other code indexes it directly as 1 and
    // 2.
    private val fragments = ArrayList<Fragment>()
    // Holds the open mode dialog so onDestroy can dismiss it.
    private var dialog: Dialog? = null
    // The scope is created on the first .value access, which is the preference read in initViews.
    private val coroutineScope = lazy { MainScope() }

    override fun createBinding(): ActivityUltraMainActivityBinding {
        return ActivityUltraMainActivityBinding.inflate(layoutInflater)
    }

    // Returns early once start is 1, so the prompt is shown only while basic mode is not already
    // chosen.
    override fun showWebModeDialog() {
        if (isFinishing || modeStateHolder.start == 1) return

        val modeDialog = InvalidSwitchModeDialog(
            this,
            object : SwitchModeTipsDialog.SwitchModeListener {
                override fun onConfirm(dialog: SwitchModeTipsDialog) {
                    dialog.dismiss()
                    val home = this@UltraMainActivity
                    // Saves 1 under "WEB_MODE", the key that initViews reads into start, so the
                    // choice survives a restart.
                    PrefsHelper.putInt(
                        home,
                        1,
                        "WEB_MODE"
                    )
                    ToastUtils.show(home.getString(R.string.toast_check_basic), Toast.LENGTH_SHORT)

                    // Setting start to 1 makes later showWebModeDialog calls return at once.
                    modeStateHolder.start = 1
                    modeStateHolder.current = 1

                    // Plain indexing needs initViews to have filled the list; a non-WebFragment at
                    // index 2 gives null and skips the reset.
                    val webFragment = home.fragments[2] as? WebFragment
                    if (webFragment != null) {
                        if (webFragment.webView != null) {
                            // Only when the web page already holds a web view are the shared tag
                            // and the session's web view cleared.
                            VelraBexContainer.sharedTag = ""
                            (VelraBexContainer.lazyDefaultInstance.value as WebSession).webView = null
                        }
                    }
                }

                override fun onCancel(dialog: SwitchModeTipsDialog) {
                    // Cancelling only forgets the dialog; mode state and preferences stay
                    // unchanged.
                    this@UltraMainActivity.dialog = null
                }
            }
        )
        dialog = modeDialog
        modeDialog.show()
    }

    // Works in two passes: first by mode (ad, nav view, drawer lock), then by page. Any mode other
    // than 1 forces page 2, so pages 0 and 1 are styled only in mode 1. For example, webMode 2
    // locks the drawer, jumps to page 2, hides title, ad, nav and tabs, and leaves the status
    // strip visible.
    override fun updateBottomBar() {
        if (isFinishing) return

        if (WebFragment.webMode == 1) {
            // Resumes a banner that is already loaded, and otherwise starts a new load, as
            // onResume does.
            if (binding.viewAd.isReady()) {
                binding.viewAd.resumeAd()
            } else {
                binding.viewAd.loadAd(
                    this,
                    AdIdWrapper(AdPlacements.homeBottomBanner, null),
                    AdEventListener(this),
                    InternalReferralAdaptiveView(this, null, 0),
                    "Adaptive_HomeBottom"
                )
            }
            binding.navView.visibility = View.VISIBLE
            binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.START)
        } else {
            binding.viewAd.pauseAd()
            binding.navView.visibility = View.GONE
            binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.START)
            // Forcing the web page here means the page check below always takes its first branch
            // for these modes.
            binding.viewPager.currentItem = 2
        }

        if (binding.viewPager.currentItem == 2) {
            binding.statusBar.visibility = View.VISIBLE
            // The cast has no check and relies on adapter position 2 holding a WebFragment.
            val currentFragment = mPagerAdapter.getItem(2) as WebFragment
            when (WebFragment.webMode) {
                1 -> {// BASIC
                    StatusBarHelper.makeTransparent(this)
                    binding.tvTitle.visibility = View.VISIBLE
                    StatusBarHelper.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white))
                    binding.statusBar.setBackgroundColor(Color.WHITE)
                    binding.viewAd.visibility = View.VISIBLE
                    binding.navView.visibility = View.VISIBLE
                    binding.clTitle.visibility = View.VISIBLE
                }

                // The mode 2 case and the other modes apply the same settings.
                2 -> {
                    binding.tvTitle.visibility = View.GONE
                    val colorBar = ResourcesCompat.getColor(resources, R.color.color_primary_dark, null)
                    binding.statusBar.setBackgroundColor(colorBar)
                    binding.viewAd.visibility = View.GONE
                    binding.statusBar.visibility = View.GONE
                    binding.navView.visibility = View.GONE
                    binding.clTitle.visibility = View.GONE
                }
                else -> {
                    binding.tvTitle.visibility = View.GONE
                    val colorBar = ResourcesCompat.getColor(resources, R.color.color_primary_dark, null)
                    binding.statusBar.setBackgroundColor(colorBar)
                    binding.viewAd.visibility = View.GONE
                    binding.statusBar.visibility = View.GONE
                    binding.navView.visibility = View.GONE
                    binding.clTitle.visibility = View.GONE
                }
            }
            // Runs after the when, so in modes 2 and 3 the status strip ends up visible even
            // though the when hid it; for example, in mode 0 it stays hidden while the tabs show.
            if(WebFragment.webMode == 2 || WebFragment.webMode == 3) {
                binding.tabLayout.visibility = View.GONE
                binding.statusBar.visibility = View.VISIBLE
            } else {
                binding.tabLayout.visibility = View.VISIBLE
            }
        } else {
            // Reached only in mode 1 on page 0 or 1: white status strip, with title, ad and tabs
            // shown.
            binding.statusBar.visibility = View.VISIBLE
            StatusBarHelper.makeTransparent(this)
            binding.tvTitle.visibility = View.VISIBLE
            binding.statusBar.setBackgroundColor(Color.WHITE)
            binding.viewAd.visibility = View.VISIBLE
            binding.tabLayout.visibility = View.VISIBLE
        }

    }

    // Only mode 3 reacts: true paints the strip view and the window status bar black_00, and false
    // paints both color_primary_dark. Other modes ignore the call.
    override fun updateStatusBarColor(useDarkIcons: Boolean) {
        if (WebFragment.webMode == 3) {
            if(useDarkIcons) {
                val colorBar = ResourcesCompat.getColor(resources, R.color.black_00, null)
                binding.statusBar.setBackgroundColor(colorBar)
                StatusBarHelper.setStatusBarColor(this, ContextCompat.getColor(this, R.color.black_00))
            } else {
                val colorBar = ResourcesCompat.getColor(resources, R.color.color_primary_dark, null)
                binding.statusBar.setBackgroundColor(colorBar)
                StatusBarHelper.setStatusBarColor(this, ContextCompat.getColor(this, R.color.color_primary_dark))
            }
        }
    }

    // Dismissing here keeps a still-open mode dialog from outliving its window.
    override fun onDestroy() {
        super.onDestroy()
        binding.viewAd.destroyAd()
        dialog?.dismiss()
        dialog = null
    }

    // On the web page, back is handed to WebFragment and super is never called, so this method
    // does not close the activity from that page.
    override fun onBackPressed() {
        if (binding.viewPager.currentItem == 2 && mPagerAdapter.getItem(2) is WebFragment) {
            (mPagerAdapter.getItem(2) as WebFragment).onBackPressed()
        } else {
            super.onBackPressed()
        }
    }

    // Matches by view identity against the bound views; clicks from any other view are ignored.
    override fun onClick(view: View?) {
        if (view == binding.ivHelper) {
            DialogLauncher.show(this)
        } else if(view == binding.drawMenu) {
            // Opens the drawer only when it is closed, so repeated taps do nothing.
            if (!binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                binding.drawerLayout.openDrawer(GravityCompat.START)
            }
        } else if (view == binding.clShare) {
            // Each settings entry logs the same event name with its own label before opening its
            // target.
            AnalyticsLogger.logEvent("enter_Settings_click", "share")
            LinkOpener.shareApp(this, this.getString(R.string.share_tips_another_app, "WT"))
        } else if (view == binding.clFeedback) {
            AnalyticsLogger.logEvent("enter_Settings_click", "feedback")
            LinkOpener.openFeedback(this)
        } else if (view == binding.clPrivacyPolicy) {
            AnalyticsLogger.logEvent("enter_Settings_click", "privacy_policy")
            LinkOpener.openPrivacyPolicy(this)
        } else if (view == binding.clMoreApp) {
            AnalyticsLogger.logEvent("enter_Settings_click", "more_our_apps")
            LinkOpener.openMoreApps(this)
        }
    }

    override fun onPause() {
        super.onPause()
        // Pauses the banner whenever the activity leaves the foreground; onResume brings it back.
        binding.viewAd.pauseAd()
    }

    override fun onResume() {
        super.onResume()
        // Skipped while the drawer is open; the drawer's close callback resumes the ad instead.
        if (!drawerOpen) {
            if (binding.viewAd.isReady()) {
                binding.viewAd.resumeAd()
            } else {
                binding.viewAd.loadAd(
                    this,
                    AdIdWrapper(AdPlacements.homeBottomBanner, null),
                    AdEventListener(this),
                    InternalReferralAdaptiveView(this, null, 0),
                    "Adaptive_HomeBottom"
                )
            }
        }
    }

    // Gives the tab the selected style (dark text, bold font, selected icon). The help icon is
    // shown only for position 1, and any position outside 0 to 2 leaves it as it is.
    override fun onTabSelected(tab: TabLayout.Tab?) {
        // Both the tab and its custom view must be non-null, since the double-bang operators throw
        // otherwise; the custom views come from createTabView.
        val tabText: TextView = tab!!.customView!!.findViewById(R.id.tab_item_text)
        val tabIcon: ImageView = tab.customView!!.findViewById(R.id.image)
        tabText.setTextColor(Color.parseColor("#FF21243D"))
        tabText.typeface = ResourcesCompat.getFont(this, R.font.asap_bold)
        tabIcon.isSelected = true
        when(tab.position) {
            0 -> {
                // 在首页不显示帮助图标
                binding.ivHelper.visibility = View.GONE
            }
            1 -> {
                // 在状态保存页显示帮助图标
                binding.ivHelper.visibility = View.VISIBLE
            }
            2 -> {
                // 在扫描页不显示帮助图标
                binding.ivHelper.visibility = View.GONE
            }
        }
    }

    // Restores the unselected style (grey text, regular font, deselected icon), then sets the help
    // icon from this tab's position just as onTabSelected does.
    override fun onTabUnselected(tab: TabLayout.Tab?) {
        val tabText: TextView = tab!!.customView!!.findViewById(R.id.tab_item_text)
        val tabIcon: ImageView = tab.customView!!.findViewById(R.id.image)
        tabText.setTextColor(Color.parseColor("#FF90919E"))
        tabText.typeface = ResourcesCompat.getFont(this, R.font.asap_regular)
        tabIcon.isSelected = false
        when(tab.position) {
            0 -> {
                // 在首页不显示帮助图标
                binding.ivHelper.visibility = View.GONE
            }
            1 -> {
                // 在状态保存页显示帮助图标
                binding.ivHelper.visibility = View.VISIBLE
            }
            2 -> {
                // 在扫描页不显示帮助图标
                binding.ivHelper.visibility = View.GONE
            }
        }

    }

    // Reapplies the selected style, the same as onTabSelected.
    override fun onTabReselected(tab: TabLayout.Tab?) {
        val tabText: TextView = tab!!.customView!!.findViewById(R.id.tab_item_text)
        val tabIcon: ImageView = tab.customView!!.findViewById(R.id.image)
        tabText.setTextColor(Color.parseColor("#FF21243D"))
        tabText.typeface = ResourcesCompat.getFont(this, R.font.asap_bold)
        tabIcon.isSelected = true
        when(tab.position) {
            0 -> {
                // 在首页不显示帮助图标
                binding.ivHelper.visibility = View.GONE
            }
            1 -> {
                // 在状态保存页显示帮助图标
                binding.ivHelper.visibility = View.VISIBLE
            }
            2 -> {
                // 在扫描页不显示帮助图标
                binding.ivHelper.visibility = View.GONE
            }
        }
    }

    // Order matters: the fragments are added before the adapter is built, and the custom tab views
    // are set only after the adapter is attached, because the TabLayout makes its tabs then;
    // earlier, getTabAt returns null and the ?. calls would skip.
    override fun initViews() {
        binding.tabLayout.setTabMode(TabLayout.MODE_FIXED)

        fragments.add(HomeFragment())
        fragments.add(StatusSaverFragment())
        fragments.add(WebFragment())

        mPagerAdapter = MainTabPagerAdapter(supportFragmentManager, fragments)
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // With three pages, a limit of 3 keeps every page alive, so fragments created here stay
        // attached while the user switches tabs.
        binding.viewPager.offscreenPageLimit = 3
        binding.viewPager.adapter = mPagerAdapter

        binding.tabLayout.getTabAt(0)?.customView = createTabView(0)
        binding.tabLayout.getTabAt(1)?.customView = createTabView(1)
        binding.tabLayout.getTabAt(2)?.customView = createTabView(2)
        binding.tabLayout.addOnTabSelectedListener(UltraMainTabListener (this))
        // The screen opens on the web page.
        binding.viewPager.currentItem = 2
        StatusBarHelper.setStatusBarColor(this, resources.getColor(R.color.white))
        binding.statusBar.setBackgroundColor(resources.getColor(R.color.white))
        binding.viewPager.scrollEnabled = false
        binding.drawMenu.setOnClickListener(this)
        binding.clShare.setOnClickListener(this)
        binding.clFeedback.setOnClickListener(this)
        binding.clPrivacyPolicy.setOnClickListener(this)
        binding.clMoreApp.setOnClickListener(this)
        binding.ivHelper.setOnClickListener(this)
        // Turning off long-press, and clearing the tooltip where the API (26 and up) has one,
        // stops a label popup from appearing on each tab.
        for (index in 0 until binding.tabLayout.getTabCount()) {
            val tab = binding.tabLayout.getTabAt(index)
            if (tab != null) {
                tab.view.isLongClickable = false
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    tab.view.tooltipText = null
                }
            }
        }

        // Opening the drawer hides the banner and goes fullscreen; closing shows and resumes the
        // banner and leaves fullscreen. drawerOpen mirrors the drawer state for onResume.
        binding.drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerOpened(drawerView: View) {
                drawerOpen = true
                binding.viewAd.setVisibility(View.GONE)
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }

            override fun onDrawerClosed(drawerView: View) {
                drawerOpen = false
                binding.viewAd.setVisibility(View.VISIBLE)
                binding.viewAd.resumeAd()
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }

            override fun onDrawerStateChanged(newState: Int) {}

            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}

        })

        // This read runs off the main thread and is not awaited, so code that runs right after
        // initView can still see the old start and end; they are written on the main thread, as
        // the mode prompt writes them. start falls back to
        // MainActivity.modeStateRef.state.end when "WEB_MODE" was never written.
        coroutineScope.value.launch(Dispatchers.IO) {
            // end defaults to 0 when "WEB_MODE_DEFAULT" was never written.
            val end = PrefsHelper.getInt(this@UltraMainActivity, 0, "WEB_MODE_DEFAULT")
            val start = PrefsHelper.getInt(this@UltraMainActivity,  MainActivity.stateHolder.state.end, "WEB_MODE")
            // Both values are written together on the main thread, so readers on that thread see
            // them change at the same moment.
            withContext(Dispatchers.Main) { modeStateHolder.end = end; modeStateHolder.start = start }
        }
        // documentTreeLauncher is only assigned on API 30 and above; below, it stays null and the
        // status saver asks for the storage permissions instead.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)) {
            // The Activity Result API needs this registered before the activity reaches STARTED,
            // so initViews must run during creation for this to work.
            documentTreeLauncher = registerForActivityResult(
                ActivityResultContracts.OpenDocumentTree()
            ) { uri ->
                // 保留所选目录的访问权限
                if (uri != null) {
                    // The status saver checks and keeps the folder; a cancelled picker (null uri)
                    // does nothing.
                    contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    (fragments[1] as? StatusSaverFragment)?.checkWAPermission(uri, documentTreeLauncher)
                }
            }
        }

        // Called last, after the pager, tabs and listeners are set up.
        InterstitialAdHelper.showInterstitial(this)
    }
    // position must be 0, 1 or 2, since icons has three entries and any other value throws when indexing
    // it. Tab 0 starts with the selected style (dark, bold) and the others with the unselected
    // style.
    @SuppressLint("MissingInflatedId") fun createTabView(position: Int): View {
        // Inflated with no parent, so layout parameters on the XML root are not applied until the
        // TabLayout adds the view.
        val tabView: View = LayoutInflater.from(this).inflate(R.layout.tab_item, null)
        val tabText:  TextView = tabView.findViewById(R.id.tab_item_text)
        val tabIcon:  ImageView = tabView.findViewById(R.id.image)

        val icons = intArrayOf(R.drawable.selector_home, R.drawable.selector_status_saver, R.drawable.selector_web_scanner)

        when (position) {
            0 -> {
                tabText.setText(resources.getString(R.string.home))
                tabText.setTextColor(Color.parseColor("#FF21243D"))
                tabText.typeface = ResourcesCompat.getFont(this, R.font.asap_bold)
            }
            1 -> {
                tabText.setText(resources.getString(R.string.status_saver))
                tabText.setTextColor(Color.parseColor("#FF90919E"))
                tabText.typeface = ResourcesCompat.getFont(this, R.font.asap_regular)
            }
            2 -> {
                tabText.setText(resources.getString(R.string.web_scanner))
                tabText.setTextColor(Color.parseColor("#FF90919E"))
                tabText.typeface = ResourcesCompat.getFont(this, R.font.asap_regular)
            }
        }

        tabIcon.setImageResource(icons[position])
        return tabView
    }

    // The chosen file type travels as the "FILE_TYPE" extra, and the result comes back through
    // fileManagerLauncher to the web page.
    override fun openFileManager(fileType: Int) {
        val intent = Intent(this, FileManagerActivity::class.java).apply {
            putExtra("FILE_TYPE", fileType)
        }
        fileManagerLauncher.launch(intent)
    }

    // Fullscreen changes from the web view need no chrome change here, so the callback is empty.
    override fun onFullscreenChanged(isFullscreen: Boolean) {}

    // A web view reset leaves this screen unchanged.
    override fun onWebViewReset() {}

}
