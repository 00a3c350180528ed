/*
 * Runs the status screen: a two-tab pager (recent and saved lists), a bottom ad, and a
 * storage-access banner shown until access exists. On API 30 and above, access comes from a folder
 * picker whose tree URI is persisted and stored in shared preferences. Below API 30, it comes from
 * the storage runtime permission; both paths end in updatePermissionViews. Other components drive
 * the toolbar's selection mode by posting EventBus events, which onMessageEvent applies to the
 * toolbar, pager and tabs. onBackPressed posts events back to close selection or clear the lock,
 * and the ad view follows the activity's resume, pause and destroy.
 */
package com.velrabex.whatsappweb.scanner.dualapp.ui.activity

import app.ads.state.AdIdWrapper
import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.whatscan.web.scanner.dual.app.velrabex.R
import app.listeners.SharedClickListener2
import com.velrabex.whatsappweb.scanner.dualapp.ad.AdEventListener
import com.velrabex.whatsappweb.scanner.dualapp.ad.InternalReferralAdaptiveView
import com.velrabex.whatsappweb.scanner.dualapp.adapter.VpStatusAdapter
import com.velrabex.whatsappweb.scanner.dualapp.base.BaseActivity
import com.velrabex.whatsappweb.scanner.dualapp.databinding.ActivityStatusBinding
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.RecentFragment
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.SavedFragment
import com.velrabex.whatsappweb.scanner.dualapp.ui.view.ToolBarView
import app.model.ScannerEvent
import model.NewbieGuideEvent
import model.SelectionChangedEvent
import model.ToolBarEvent
import app.ads.AdFlags
import guide.GuideBuilder
import guide.GuideController
import guide.GuideShowTask
import guidemodel.GuidePage
import guidemodel.HighlightComponent
import app.helper.InterstitialAdHelper
import app.helper.MediaFiles
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.permission.PermissionChecker
import placement.AdPlacements
import app.ui.StatusToolbarListener
import java.util.ArrayList
import java.util.Locale

class StatusActivity : BaseActivity<ActivityStatusBinding>() {
    /**
     * Titles are matched to tabs by index, so their order must follow the fragment list below:
     * recent first, saved second.
     */
    private val tabTitles = ArrayList<String>()
    private lateinit var statusAdapter: VpStatusAdapter
    /**
     * Only assigned on API 30 and above, so it stays null on older devices and any caller must
     * handle that.
     */
    var documentTreeLauncher: ActivityResultLauncher<Uri?>? = null
    /**
     * Together with the two fields below, mirrors the last ToolBarEvent or SelectionChangedEvent;
     * onBackPressed replays these values in its CLOSE_SELECT event.
     */
    @JvmField var selectable = true
    /**
     * Despite the name, this holds a count: it is what setSelectedCount displays.
     */
    @JvmField var selectedPosition = 0
    @JvmField var totalItemCount = 0
    /**
     * Set from ScannerEvent; while true, back skips selection handling and posts
     * ScannerEvent(false) instead.
     */
    private var isLocked = false

    override fun createBinding(): ActivityStatusBinding =
        ActivityStatusBinding.inflate(layoutInflater)

    override fun initViews() {
        binding.toolBarView.title = getString(R.string.status_saver)
        binding.toolBarView.setSelectable(true)
        binding.toolBarView.setListener(StatusToolbarListener(this))
        binding.tabView.setupWithViewPager(binding.vpStatus)
        tabTitles.add(getString(R.string.recent).uppercase(Locale.getDefault()))
        tabTitles.add(getString(R.string.saved).uppercase(Locale.getDefault()))
        val fragmentList = ArrayList<Fragment>()
        fragmentList.add(RecentFragment())
        fragmentList.add(SavedFragment())
        statusAdapter = VpStatusAdapter(supportFragmentManager, fragmentList)
        binding.vpStatus.adapter = statusAdapter
        binding.vpStatus.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
            }
        })
        // tabTitles holds two entries, so this relies on the adapter producing at most two tabs; a
        // third fragment without a title would throw IndexOutOfBoundsException here.
        for (index in 0 until binding.tabView.tabCount) {
            val tab = binding.tabView.getTabAt(index)
            tab?.text = tabTitles[index]
        }
        binding.viewAd.loadAd(
            this,
            AdIdWrapper(AdPlacements.statusBottomSlot, null),
            AdEventListener(this),
            InternalReferralAdaptiveView(this, null, 0),
            "Adaptive_StatusBottom"
        )
        // Referenced for class initialization only
        InterstitialAdHelper.adLoader
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // The contract takes an optional starting URI, and the callback gets null when the
            // user backs out of the picker.
            documentTreeLauncher = registerForActivityResult(
                ActivityResultContracts.OpenDocumentTree()
            ) { uri ->
                if (uri != null) {
                    // Persisting the grant keeps read and write access to the picked tree after
                    // the app restarts, not only for this session.
                    contentResolver.takePersistableUriPermission(
                        uri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    )
                    // The status lists read the picked tree from "WA_URI" (MediaFiles.hasStorageAccess).
                    getSharedPreferences(packageName, MODE_PRIVATE).edit().putString("WA_URI", uri.toString()).apply()
                }
                // Runs on cancel too, so the banner always reflects the stored state after the
                // picker closes.
                updatePermissionViews()
            }
        }
        binding.tvAllow.setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // The picker opens at the messenger's folder, with the permission guide over it.
                SharedClickListener2(this, 4).onClick(it)
            } else {
                // Request code 0 is not checked later; onRequestPermissionsResult re-evaluates
                // access for any result.
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    0
                )
            }
        }
        // Sets the banner for the state at launch, before any picker or permission result arrives.
        updatePermissionViews()
        binding.tvTips.text = getString(R.string.storage_permission_web)
    }

    /**
     * Used while selection mode is open, so the user cannot switch lists in the middle of a
     * selection.
     */
    fun setTabsClickable(isClickable: Boolean) {
        for (index in 0 until binding.tabView.tabCount) {
            binding.tabView.getTabAt(index)?.view?.isClickable = isClickable
        }
    }

    /**
     * The two API levels check different things: the stored tree access from the picker, or the
     * runtime storage permission.
     */
    fun updatePermissionViews() {
        val hasAccess =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) MediaFiles.hasStorageAccess() else PermissionChecker.hasPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        if (hasAccess) {
            binding.clPermission.visibility = View.GONE
            // The bottom spacer is toggled together with the banner, so the layout gap appears
            // only while the banner shows.
            binding.spaceBottom.visibility = View.GONE
        } else {
            binding.clPermission.visibility = View.VISIBLE
            binding.spaceBottom.visibility = View.VISIBLE
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Below API 30 "allow" asks for the storage permission; the answer shows or hides the banner.
        updatePermissionViews()
    }

    override fun onResume() {
        super.onResume()
        binding.viewAd.resumeAd()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Each resume on API 30 and above posts a fresh DelayedFlagSetter 150 ms later.
            // Posting through a view runs it on the main thread and sets AdFlags.adsEnabled to
            // true.
            binding.clPermission.postDelayed(DelayedFlagSetter(), 150L)
        }
    }

    override fun onPause() {
        super.onPause()
        binding.viewAd.pauseAd()
    }

    /**
     * Delivered on the main thread, because every branch touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun <T> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        when (event) {
            is ScannerEvent -> isLocked = event.isLocked
            is ToolBarEvent -> {
                selectedPosition = event.selectedPosition
                totalItemCount = event.totalItemCount
                selectable = event.selectable
                // Select-all is shown only when the counts are equal. With 3 of 5 selected it is
                // hidden; with 5 of 5, or 0 of 0, it is shown.
                binding.toolBarView.mBinding.selectAll.isSelected = selectable
                binding.toolBarView.setSelectedCount(selectedPosition)
                if (selectedPosition != totalItemCount) binding.toolBarView.hideSelectAll()
                else binding.toolBarView.showSelectAll()
                when (event.action) {
                    // The isSelecting guard makes repeated SELECTABLE_ITEM events harmless.
                    // Entering selection locks pager swiping and tab clicks, and turns off the
                    // toolbar's selectable state.
                    ToolBarView.Action.SELECTABLE_ITEM -> if (!binding.toolBarView.isSelecting) {
                        binding.toolBarView.openSelect()
                        binding.vpStatus.scrollEnabled = false
                        setTabsClickable(false)
                        binding.toolBarView.setSelectable(false)
                    }

                    // Undoes each step taken when selection opened, in the same order.
                    ToolBarView.Action.CLOSE_SELECT -> {
                        binding.toolBarView.closeSelect()
                        binding.vpStatus.scrollEnabled = true
                        setTabsClickable(true)
                        binding.toolBarView.setSelectable(true)
                    }

                    ToolBarView.Action.UPDATE_COUNT -> binding.toolBarView.setSelectedCount(
                        selectedPosition
                    )

                    // Overrides the count set just above, so the toolbar shows 0 whatever count
                    // the event carried.
                    ToolBarView.Action.ALL_ITEM -> binding.toolBarView.setSelectedCount(0)
                    ToolBarView.Action.ALL_ITEM_NO -> {
                        binding.toolBarView.hideSelectAll()
                        binding.toolBarView.setSelectedCount(0)
                    }

                    // Shows the event's total as the selected count; for example, a total of 7
                    // displays 7.
                    ToolBarView.Action.ALL_ITEM_SELECTED -> {
                        binding.toolBarView.showSelectAll()
                        binding.toolBarView.setSelectedCount(totalItemCount)
                    }

                    else -> Unit
                }
            }

            is NewbieGuideEvent -> {
                // Builds a two-page guide: a plain first page, then a second page highlighting the
                // saved tab (index 1). Neither page lists views that dismiss it on click.
                val builder = GuideBuilder(this)
                builder.label = "guide1"
                val firstPage = GuidePage()
                firstPage.layoutRes = R.layout.layout_guide_1
                firstPage.clickToDismissIds = IntArray(0)
                builder.pages.add(firstPage)
                val secondPage = GuidePage()
                // If tab 1 does not exist yet, the highlight gets a null view.
                secondPage.highlights.add(HighlightComponent(binding.tabView.getTabAt(1)?.view))
                secondPage.layoutRes = R.layout.layout_guide_2
                secondPage.clickToDismissIds = IntArray(0)
                builder.pages.add(secondPage)
                // The label was set a few lines above, so this check passes here; it only guards
                // against that assignment being removed.
                if (TextUtils.isEmpty(builder.label)) {
                    throw IllegalArgumentException("the param 'label' is missing, please call setLabel()")
                }
                val controller = GuideController(builder)
                // Show the guide only if it has not been shown before
                val shownCount = controller.preferences.getInt(controller.label, 0)
                if (shownCount < 1) {
                    controller.parentView.post(GuideShowTask(controller, shownCount))
                }
            }

            is SelectionChangedEvent -> {
                selectedPosition = event.position
                binding.toolBarView.setSelectedCount(selectedPosition)
            }
        }
    }

    /**
     * The ad is released before super.onDestroy tears down the activity.
     */
    override fun onDestroy() {
        binding.viewAd.destroyAd()
        super.onDestroy()
    }

    override fun onBackPressed() {
        if (!isLocked) {
            // Closes selection on the toolbar directly, then broadcasts CLOSE_SELECT with the
            // stored counts so subscribers leave selection mode too.
            if (binding.toolBarView.isSelecting) {
                binding.toolBarView.closeSelect()
                EventBus.getDefault().post(
                    ToolBarEvent(
                        ToolBarView.Action.CLOSE_SELECT,
                        selectable,
                        selectedPosition,
                        totalItemCount
                    )
                )
            } else {
                // Back only leaves the screen when it is neither locked nor in selection mode.
                super.onBackPressed()
            }
        } else {
            // Back pops the viewer, which then no longer locks the screen.
            super.onBackPressed()
            EventBus.getDefault().post(ScannerEvent(false))
        }
    }

    /** Sets [AdFlags.adsEnabled] when run. */
    class DelayedFlagSetter : Runnable {
        override fun run() {
            AdFlags.adsEnabled = true
        }
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}
