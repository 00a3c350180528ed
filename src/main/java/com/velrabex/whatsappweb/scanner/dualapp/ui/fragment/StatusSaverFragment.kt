package com.velrabex.whatsappweb.scanner.dualapp.ui.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.toColorInt
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.google.android.material.tabs.TabLayout
import com.whatscan.web.scanner.dual.app.velrabex.R
import com.velrabex.whatsappweb.scanner.dualapp.WhatsAppWebApplication
import com.velrabex.whatsappweb.scanner.dualapp.adapter.MainTabPagerAdapter
import com.velrabex.whatsappweb.scanner.dualapp.base.BaseFragment
import com.velrabex.whatsappweb.scanner.dualapp.databinding.FragmentStatusSaverBinding
import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.PermissionGuideActivity
import app.helper.MediaFiles
import app.permission.PermissionChecker
import prefs.PrefsHelper
import toast.ToastUtils
import app.ads.AdFlags
import analytics.AnalyticsLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Fragment responsible for displaying "Status Saver" content.
 *
 * Features:
 * - Tab layout with custom tab views (Recent & Saved)
 * - ViewPager integration
 * - Permission checking & request
 * - Refresh when switching tabs
 * - Handles external storage picker (SAF) for selecting WhatsApp media folder
 *
 * This Fragment extends BaseFragment and manages two child fragments:
 * - [RecentFragment]: Shows recent WhatsApp status files
 * - [SavedFragment]: Shows saved WhatsApp status files
 */
class StatusSaverFragment :
    BaseFragment<FragmentStatusSaverBinding>(),
    TabLayout.OnTabSelectedListener {

    // -------------------------------------------------------------------------
    // Fields
    // -------------------------------------------------------------------------

    /** ActivityResultLauncher to open document picker */
    var launcher: ActivityResultLauncher<Uri?>? = null

    /** List of child fragments used by ViewPager */
    private val list = ArrayList<Fragment>()

    /** Fragment showing recent media */
    private lateinit var recentFrg: RecentFragment

    /** Fragment showing saved media */
    private lateinit var saveFrg: SavedFragment

    /** Checked by the delayed resume task; cleared on pause */
    private var flag = false

    /** Set once the go-to-settings dialog for a denied storage permission has been shown */
    var permissionDenied = false

    /** Timestamp when fragment was paused */
    private var suspendTime = 0L

    /** Minimum pause duration before the resume task runs */
    private val delay = 2000L

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    // -------------------------------------------------------------------------
    // Lifecycle Methods
    // -------------------------------------------------------------------------

    /**
     * Called when fragment becomes visible for the first time.
     * Initializes ViewPager, Tabs, permission UI, and listeners.
     */
    override fun lazyLoad() {
        // The pager never scrolls by swiping, so pages change only through the tabs.
        baseBinding.viewPager.scrollEnabled = false

        // Initialize fragments
        recentFrg = RecentFragment()
        saveFrg = SavedFragment()

        // The order here fixes tab positions: 0 is Recent and 1 is Saved, matching createTabView
        // and the position switch in updateTabUi.
        list.apply {
            add(recentFrg)
            add(saveFrg)
        }

        // Disable scrolling
        baseBinding.viewPager.scrollEnabled = false
        baseBinding.tabLayout.tabMode = TabLayout.MODE_FIXED

        // Setup ViewPager adapter
        val staticAdapter = MainTabPagerAdapter(childFragmentManager, list)
        baseBinding.viewPager.adapter = staticAdapter
        baseBinding.tabLayout.setupWithViewPager(baseBinding.viewPager)
        // With only two pages, a limit of 2 keeps both child fragments alive, so recentFrg and
        // saveFrg stay valid targets for refreshMedia.
        baseBinding.viewPager.offscreenPageLimit = 2

        // Set custom tab views
        baseBinding.tabLayout.getTabAt(DEFAULT_INDEX)?.customView = createTabView(DEFAULT_INDEX)
        // Custom views must be in place before the listener is added below, because the tab
        // callbacks throw NullPointerException on a tab without one.
        baseBinding.tabLayout.getTabAt(1)?.customView = createTabView(1)

        // Disable long press tooltips on tabs
        for (i in 0 until baseBinding.tabLayout.tabCount) {
            val tab = baseBinding.tabLayout.getTabAt(i)
            tab?.let {
                it.view.isLongClickable = false
                // Tooltips exist from API 26; clearing the text and disabling long click keeps a
                // long press from showing the tab title popup.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    it.view.tooltipText = null
                }
            }
        }

        // Permission click listener
        baseBinding.tvAllow.setOnClickListener {
            MediaFiles.requestWhatsAppFolderAccess(
                requireContext(),
                requireActivity().supportFragmentManager,
                this@StatusSaverFragment
            )
        }

        // Check permission state
        updatePermissionState()

        // Tab selection listener
        baseBinding.tabLayout.addOnTabSelectedListener(this)
    }

    /**
     * Inflate view binding for this fragment.
     */
    override fun inflateBinding(inflater: LayoutInflater): ViewBinding =
        FragmentStatusSaverBinding.inflate(layoutInflater)

    // -------------------------------------------------------------------------
    // Permission Handling
    // -------------------------------------------------------------------------

    /**
     * Checks the folder picked for WhatsApp access.
     * Handles:
     * - Persisting SAF permissions
     * - Saving selected URI when it is the WhatsApp media folder
     * - Otherwise re-launching the picker and PermissionGuideActivity
     */
    @SuppressLint("NewApi")
    fun checkWAPermission(uri: Uri?, launcher: ActivityResultLauncher<Uri?>?) {
        // Kept for the wrong-folder branch; when it is null, neither the picker nor the guide
        // screen is reopened.
        this.launcher = launcher

        // A null uri changes nothing beyond storing the launcher.
        if (uri != null) {
            // Persist SAF URI permissions
            context?.contentResolver?.takePersistableUriPermission(
                uri,
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
            )

            // The grant is persisted before this check; a rejected folder gives it back below.
            // Example: a tree ending "primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp" passes,
            // while one ending "...%2FWhatsApp%2FMedia" fails the suffix test.
            val selectPath = uri.toString()

            // Check whether user selected correct WhatsApp directory
            if (selectPath.contains("Android%2Fmedia%2Fcom.whatsapp") &&
                (selectPath.endsWith("com.whatsapp") || selectPath.endsWith("WhatsApp"))
            ) {

                // Save WhatsApp URI to shared preferences
                GlobalScope.launch(Dispatchers.IO) {
                    // commit() writes synchronously, which is why this runs on the IO dispatcher.
                    val editor = PrefsHelper.getEditor(context)
                    editor.putString("WA_URI", selectPath)
                    editor.commit()
                    AnalyticsLogger.logEvent("11_storage", "allow")

                    // Refresh UI: the lists loaded on resume ran before this write and found no access.
                    lifecycleScope.launch(Dispatchers.Main) {
                        showStatuses()
                    }
                }
            } else {
                // Wrong folder selected → release its grant and show toast
                context?.contentResolver?.releasePersistableUriPermission(
                    uri,
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
                val appName = arrayOf<Any>("WT")
                // "WT" is substituted into the format placeholders of the string resource.
                ToastUtils.show(
                    String.format(
                        WhatsAppWebApplication.instance.resources.getString(R.string.please_choose_folder_app),
                        *appName
                    ),
                    0
                )

                // Re-launch picker to guide user
                this.launcher?.let {
                    // Reopens the picker at the same Android/media/com.whatsapp path that the
                    // check above accepts.
                    it.launch(
                        "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp/document/primary%3AAndroid%2Fmedia%2Fcom.whatsapp".toUri()
                    )

                    // Open permission guide screen
                    startActivity(context?.let { ctx -> Intent(ctx, PermissionGuideActivity::class.java) })
                }
            }
        }
    }

    // -------------------------------------------------------------------------
    // Tab Handling
    // -------------------------------------------------------------------------

    /**
     * Creates custom tab view for TabLayout.
     *
     * @param index Tab index (0 = Recent, 1 = Saved)
     */
    private fun createTabView(index: Int): View {
        // With a null parent, layout params declared on the root of the tab layout are not
        // applied.
        val view = LayoutInflater.from(context).inflate(R.layout.tab_item_status_saver, null)
        val text = view.findViewById<TextView>(R.id.tab_item_text)

        when (index) {
            // Tab 0 starts in the selected style and tab 1 in the unselected style, matching
            // updateTabUi and onTabUnselected.
            0 -> {
                // Recent tab
                text.textSize = 17.0f
                text.typeface = context?.let { ResourcesCompat.getFont(it, R.font.notosanstcbold) }
                text.text = resources.getString(R.string.recent)
                text.setTextColor(resources.getColor(R.color.light_black))
            }

            1 -> {
                // Saved tab
                text.text = resources.getString(R.string.saved)
                text.textSize = 16.0f
                text.typeface = context?.let { ResourcesCompat.getFont(it, R.font.asap_regular) }
                text.setTextColor("#FF4D5064".toColorInt())
            }
        }

        return view
    }

    // -------------------------------------------------------------------------
    // Tab Listener Methods
    // -------------------------------------------------------------------------

    override fun onTabReselected(tab: TabLayout.Tab?) {
        // Reselecting restyles the tab and refreshes its page again, so tapping the current tab
        // reloads it.
        updateTabUi(tab)
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        updateTabUi(tab)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        // Throws if the tab has no custom view or the view lacks either child.
        val textView = tab?.customView?.findViewById<TextView>(R.id.tab_item_text)
            ?: throw NullPointerException()

        val imageView = tab.customView?.findViewById<ImageView>(R.id.image)
            ?: throw NullPointerException()

        // Unselected state styling
        textView.setTextColor("#FF4D5064".toColorInt())
        textView.textSize = 16f
        textView.typeface = context?.let { ResourcesCompat.getFont(it, R.font.asap_regular) }

        imageView.isSelected = false
    }

    /**
     * Common UI logic when a tab selection changes.
     */
    private fun updateTabUi(tab: TabLayout.Tab?) {
        val textView = tab?.customView?.findViewById<TextView>(R.id.tab_item_text)
            ?: throw NullPointerException()

        val imageView = tab.customView?.findViewById<ImageView>(R.id.image)
            ?: throw NullPointerException()

        // Selected state styling
        textView.setTextColor(resources.getColor(R.color.light_black))
        textView.textSize = 17.0f
        textView.typeface = context?.let { ResourcesCompat.getFont(it, R.font.notosanstcbold) }

        imageView.isSelected = true

        // Refresh data when switching tabs
        when (tab.position) {
            0 -> recentFrg.refreshMedia()
            1 -> saveFrg.refreshMedia()
        }
    }

    // -------------------------------------------------------------------------
    // Permission UI Handling
    // -------------------------------------------------------------------------

    /** Storage access was just given: the banner goes and both lists load. */
    fun showStatuses() {
        updatePermissionState()
        recentFrg.refreshMedia()
        saveFrg.refreshMedia()
    }

    /**
     * Updates UI based on storage permission state.
     *
     * If permission granted → show ViewPager
     * If not → show permission placeholder
     */
    private fun updatePermissionState() {
        // From API 30 access comes from MediaFiles; below that it is the WRITE_EXTERNAL_STORAGE
        // runtime permission. context!! throws if the fragment is detached.
        val hasStorage = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            MediaFiles.hasStorageAccess()
        } else {
            PermissionChecker.hasPermission(
                context!!,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }

        if (hasStorage) {
            baseBinding.clPermission.visibility = View.GONE
            baseBinding.viewPager.visibility = View.VISIBLE
        } else {
            // The denied branch leaves the pager's visibility as it is.
            baseBinding.clPermission.visibility = View.VISIBLE
        }
    }

    // -------------------------------------------------------------------------
    // Fragment Lifecycle
    // -------------------------------------------------------------------------

    override fun onPause() {
        super.onPause()

        flag = false
        suspendTime = System.currentTimeMillis()
    }

    override fun onResume() {
        super.onResume()

        // suspendTime is 0 until the first pause, so the first resume sees a duration far above
        // delay. Example: paused at 10000 ms and resumed at 12500 ms gives 2500 ms, so the task
        // runs; resumed at 11500 ms, it does not.
        val duration = System.currentTimeMillis() - suspendTime

        // Only after a pause longer than [delay]
        if (duration > delay) {
            // The check runs 100 ms after resume, so a flag set in that window is seen. When flag
            // is still false, isReturningHome is set; otherwise flag is only reset.
            baseBinding.clPermission.postDelayed({
                if (!flag) {
                    AdFlags.isReturningHome = true
                } else {
                    flag = false
                }
            }, 100)
        }
    }

    override fun onStop() {
        super.onStop()
    }
}
