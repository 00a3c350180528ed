/*
 * Hosts a three-page pager of image, video and document fragments for saved files, plus a
 * full-screen detail viewer added on top of the screen content. The view model is the shared
 * state: it keeps the fragment tags across recreation, holds the per-type file lists, and drives
 * selection and edit mode through observers wired in initViews. Pages map to the type codes 1, 2
 * and 4, and getTabType, setMode and the view model calls all rely on that mapping. A settings
 * observer follows the auto-rotate setting between onResume and onPause, and the activity returns
 * that setting as its result code on exit.
 */
package com.velrabex.whatsappweb.scanner.dualapp.ui.activity.webfilemanager

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.database.ContentObserver
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.View
import android.widget.LinearLayout

import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.velrabex.whatsappweb.scanner.dualapp.adapter.WebFileManagerFragmentAdapter
import com.velrabex.whatsappweb.scanner.dualapp.base.BaseActivity
import com.velrabex.whatsappweb.scanner.dualapp.data.WebMediaData
import com.velrabex.whatsappweb.scanner.dualapp.databinding.ActivityFileManagerBinding
import com.velrabex.whatsappweb.scanner.dualapp.databinding.FragmentImageBinding
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.AbsFileFragment
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.DocsFragment
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.FileDetailsDialogFragment
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.ImageFragment
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.VideoFragment
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.WebFragment

import filemanager.ShareFileTask
import filemanager.MediaScanTask
import app.filemanager.SelectionStateHandler
import app.filemanager.SelectionModeToggle
import app.filemanager.ModeChangeHandler
import app.filemanager.ToolBarActionHandler

import listeners.ItemSelectionListener

import analytics.AnalyticsLogger

import model.FileItem

import provider.CountryProvider

import java.util.ArrayList

import com.whatscan.web.scanner.dual.app.velrabex.R

open class FileManagerActivity : BaseActivity<ActivityFileManagerBinding>(),
    CountryProvider {

    val viewModel: WebFileManagerViewModel by lazy {
        ViewModelProvider(this)[WebFileManagerViewModel::class.java]
    }

    private lateinit var adapter: WebFileManagerFragmentAdapter
    /**
     * Mirrors the system auto-rotate setting; it is read once in initViews and refreshed by
     * SettingsObserver while the activity is resumed.
     */
    private var autoRotateEnabled = false

    lateinit var imageFragment: ImageFragment

    lateinit var videoFragment: VideoFragment

    lateinit var docsFragment: DocsFragment

    /**
     * Points to the latest viewer opened by showFileDetails, or to the one found again by tag in
     * onCreate after recreation.
     */
    private var fileDetailsFragment: FileDetailsDialogFragment<FileItem>? = null

    private val settingsObserver: SettingsObserver by lazy {
        SettingsObserver()
    }

    /**
     * Back is handled in priority order: a visible viewer is popped first, then edit mode is left,
     * and only then does the activity finish.
     */
    override fun onBackPressed() {
        val fragment = fileDetailsFragment
        if (fragment != null && fragment.isVisible) {
            super.onBackPressed()
            return
        }
        if(binding.toolBar.isEditMode){
            viewModel.toggleEditMode(false)
            return
        }
        // The result code reports rotation state, for example 1 when auto-rotate is on and 2 when
        // it is off.
        setResult(if(autoRotateEnabled) 1 else 2)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (savedInstanceState != null) {
            // The tag must match the one used when the viewer is added in showFileDetails, or
            // onBackPressed loses track of a viewer restored after recreation.
            fileDetailsFragment = supportFragmentManager.findFragmentByTag("SHOW_FRAGMENT_TAG") as? FileDetailsDialogFragment<FileItem>
        }
    }

    override fun onDestroy() {
        binding.viewAd.destroyAd()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Unregistering here pairs with the registration in onResume, so no more than one
        // registration is active at a time.
        settingsObserver.removeObserver()
        binding.viewAd.pauseAd()
    }

    override fun onResume() {
        super.onResume()
        settingsObserver.observeSettings()
        binding.viewAd.resumeAd()
    }

    @SuppressLint("MissingSuperCall")
    override fun onSaveInstanceState(outState: Bundle) {
        // A blank adapter tag keeps the tag already stored. The view model outlives configuration
        // changes, so initViews can look the existing fragments up by these tags instead of
        // creating duplicates.
        viewModel.imageTag = adapter.imgTag.isBlank().let { if (it) viewModel.imageTag else adapter.imgTag }
        viewModel.videoTag = adapter.videoTag.isBlank().let { if (it) viewModel.videoTag else adapter.videoTag }
        viewModel.docsTag = adapter.docsTag.isBlank().let { if (it) viewModel.docsTag else adapter.docsTag }
        super.onSaveInstanceState(outState)
    }

    inner class SettingsObserver : ContentObserver(Handler()) {

        /**
         * Captures the activity's resolver at construction, so the lazy field must not be first
         * touched before the activity has a context.
         */
        private val resolver: ContentResolver = contentResolver

        fun observeSettings() {
            val uri = Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION)
            resolver.registerContentObserver(uri, false, this)
        }

        fun removeObserver() {
            resolver.unregisterContentObserver(this)
        }

        override fun onChange(selfChange: Boolean) {
            super.onChange(selfChange)
            // A missing setting falls back to 0, which counts as auto-rotate off.
            autoRotateEnabled =
                Settings.System.getInt(contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0) == 1
        }
    }

    override fun initViews() {
        binding.toolBar.title = getString(R.string.save_files)
        binding.toolBar.mBinding.ivSelectAll.isSelected = false

        // Each lookup returns the fragment restored by the fragment manager when a stored tag
        // matches, and otherwise creates a new instance.
        imageFragment = supportFragmentManager.findFragmentByTag(viewModel.imageTag) as ImageFragment? ?: ImageFragment()
        videoFragment = supportFragmentManager.findFragmentByTag(viewModel.videoTag) as VideoFragment? ?: VideoFragment()
        docsFragment = supportFragmentManager.findFragmentByTag(viewModel.docsTag) as DocsFragment? ?: DocsFragment()

        val listFragment = arrayListOf<AbsFileFragment<FragmentImageBinding>>(
            imageFragment, videoFragment, docsFragment
        )

        val titles = arrayListOf(
            getString(R.string.str_images),
            getString(R.string.str_videos),
            getString(R.string.str_documents)
        )

        adapter = WebFileManagerFragmentAdapter(supportFragmentManager, listFragment, titles)
        binding.pager.adapter = adapter

        // File type 1, 2 and 4 open the image, video and documents page
        val fileType = intent.getIntExtra("FILE_TYPE", 0)
        binding.pager.currentItem = when (fileType) {
            1 -> 0
            2 -> 1
            4 -> 2
            else -> 0 // default to the first page
        }
        // With three titles the limit is 2, so every page stays alive and the fragment fields
        // remain attached while the user switches tabs.
        binding.pager.offscreenPageLimit = titles.size - 1
        binding.tabLayout.setupWithViewPager(binding.pager)
        binding.viewAd.setVisibility(View.GONE)
        // All three observers and the toolbar handler receive this activity and depend on the
        // fragment fields assigned above.
        viewModel.uiState.observe(this, Observer(SelectionStateHandler(this)))
        viewModel.editMode.observe(this, Observer(SelectionModeToggle(this)))
        viewModel.operationDone.observe(this, Observer(ModeChangeHandler(this)))
        binding.toolBar.setActionListener(ToolBarActionHandler(this))
        autoRotateEnabled =
            Settings.System.getInt(contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0) == 1

        binding.root.isSelected = !WebFragment.isDarkMode

    }

    override fun createBinding(): ActivityFileManagerBinding {
        return ActivityFileManagerBinding.inflate(layoutInflater)
    }

    fun setCheckedMode(clickable: Boolean) {
        // The tab layout's first child holds the tab views. If it is not a LinearLayout, nothing
        // changes.
        val layout = (binding.tabLayout.getChildAt(0) as? LinearLayout)
        for (i in 0..2) {
            layout?.getChildAt(i)?.isClickable = clickable
        }
    }

    /**
     * Selects every item on the current tab, or clears the selection. The type code passed to
     * selectItems follows the same page mapping as getTabType. The matching file list LiveData
     * must already hold a value, or the !! throws.
     */
    fun setMode(isChecked: Boolean) {
        val tabPosition = currentTab
        if (tabPosition == 0) {
            // The fragment count comes from its own media data, while the toolbar count comes from
            // the view model list.
            imageFragment.updateSelection(if (isChecked) imageFragment.getMediaData().size else 0)
            binding.toolBar.setSelectedCount(if (isChecked) viewModel.firstFileList.value!!.size else 0)

            viewModel.selectItems(1, isChecked)

        } else if (tabPosition == 1) {
            videoFragment.updateSelection(if (isChecked) videoFragment.getMediaData().size else 0)
            binding.toolBar.setSelectedCount(if (isChecked) viewModel.secondFileList.value!!.size else 0)

            viewModel.selectItems(2, isChecked)
        } else if (tabPosition == 2) {
            docsFragment.updateSelection(if (isChecked) docsFragment.getMediaData().size else 0)
            binding.toolBar.setSelectedCount(if (isChecked) viewModel.thirdFileList.value!!.size else 0)

            viewModel.selectItems(4, isChecked)
        }
    }

    fun showFileDetails(position: Int, fileType: Int, mediaData: List<WebMediaData>?) {
        // A null or empty list opens nothing, and the previous viewer reference is left unchanged.
        if (mediaData.isNullOrEmpty()) return

        fileDetailsFragment = FileDetailsDialogFragment<FileItem>(fileType)
        val transaction = supportFragmentManager.beginTransaction()

        val mediaDataList: MutableList<FileItem> = ArrayList()
        for (media in mediaData) {
            // Create a list of FileItem from the mediaData
            val item = FileItem(
                media.fileType,
                media.fileName,
                media.filePath,
                false,
                media.lastModifiedTime,
                media.fileExist,
                false,
                false
            )
            mediaDataList.add(item)

        }
        // The position must index into mediaData, otherwise this throws before any fragment is
        // created.
        val item = mediaDataList[position]
        fileDetailsFragment?.let {
            it.currentPosition = position
            it.currentItem = item
            // The viewer gets fresh FileItem copies with every flag set to false, not the
            // WebMediaData objects themselves.
            it.items.addAll(mediaDataList)
            it.delegate = object : ItemSelectionListener() {

                // The back arrow pops the viewer's back-stack entry, as the back key does.
                override fun onDismiss() {
                    supportFragmentManager.popBackStack()
                }

                override fun onDelete(position: Int) {
                    // Type 1 deletes from the image list, and any other type goes to deleteVideos.
                    if (fileType == 1) {
                        viewModel.deleteImages(position)
                    } else {
                        viewModel.deleteVideos(position)
                    }
                    // Action codes used for logging are 1 for share, 2 for repost and 4 for
                    // delete.
                    toolbarActionLog(this@FileManagerActivity, 4)
                }

                override fun onRepost(fileItem: FileItem) {
                    val action = MediaScanAction(this@FileManagerActivity, fileItem)
                    val task =
                        MediaScanTask(action)
                    task.onResult(true)
                    toolbarActionLog(this@FileManagerActivity, 2)
                }

                override fun onShare(fileItem: FileItem) {
                    val action = ShareFileAction(this@FileManagerActivity, fileItem)
                    val shareTask =
                        ShareFileTask(action)
                    shareTask.onResult(true)
                    toolbarActionLog(this@FileManagerActivity, 1)
                }
            }

            // Adding the viewer over android.R.id.content with a back-stack entry lets the back
            // key or onDismiss pop it, and leaves the pager underneath unchanged.
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .add(android.R.id.content, it, "SHOW_FRAGMENT_TAG").addToBackStack(null).commit()
        }
    }

    override val currentTabType: Int
        get() = getTabType()
    override fun isStatusActivity(): Boolean = true
    override fun isNotStatusActivity(): Boolean = false

    /**
     * Maps the page index to a type code: 0 becomes 1, 1 becomes 2, and any other index becomes 4.
     */
    fun getTabType(): Int {
        val currentTab = currentTab
        return if (currentTab == 0) 1 else if (currentTab == 1) 2 else 4
    }

    private val currentTab: Int
        get() = binding.pager.currentItem

    companion object Helpers {

        /**
         * Logs the event named by the action code, labelled by the current page. Any page other
         * than 0 or 1 is logged as doc, and action codes other than 1, 2 and 4 log nothing.
         */
        fun recordAction(activity: FileManagerActivity, action: Int) {
            val tabPosition = activity.binding.pager.currentItem
            if (action == 1) {
                if (tabPosition == 0) {
                    AnalyticsLogger.logEvent("click_share_file", "image")
                } else if (tabPosition == 1) {
                    AnalyticsLogger.logEvent("click_share_file", "video")
                } else {
                    AnalyticsLogger.logEvent("click_share_file", "doc")
                }
            } else if (action == 2) {
                if (tabPosition == 0) {
                    AnalyticsLogger.logEvent("click_repost_file", "image")
                } else if (tabPosition == 1) {
                    AnalyticsLogger.logEvent("click_repost_file", "video")
                } else {
                    AnalyticsLogger.logEvent("click_repost_file", "doc")
                }
            } else if (action == 4) {
                if (tabPosition == 0) {
                    AnalyticsLogger.logEvent("click_delete_file", "image")
                } else if (tabPosition == 1) {
                    AnalyticsLogger.logEvent("click_delete_file", "video")
                } else {
                    AnalyticsLogger.logEvent("click_delete_file", "doc")
                }
            }
        }

        /**
         * Returns true only when the current page's fragment reports getSelectedPosition above
         * zero. A value of zero, or a page index outside 0 to 2, gives false.
         */
        fun isActionAllowed(activity: FileManagerActivity): Boolean {
            val tabPosition = activity.binding.pager.currentItem
            if (tabPosition == 0) {
                if (activity.imageFragment.getSelectedPosition() > 0) {
                    return true
                }
            } else if (tabPosition == 1) {
                if (activity.videoFragment.getSelectedPosition() > 0) {
                    return true
                }
            } else if (tabPosition == 2) {
                if (activity.docsFragment.getSelectedPosition() > 0) {
                    return true
                }
            }
            return false
        }

        // Logs actions taken from the full-screen file viewer
        fun toolbarActionLog(activity: FileManagerActivity, action: Int) {
            // Only pages 0 and 1 produce an event here. On the documents page nothing is logged.
            val tabPosition = activity.binding.pager.currentItem
            if (action == 1) {
                if (tabPosition == 0) {
                    AnalyticsLogger.logEvent("click_share_file", "image_fullscreen")
                } else if (tabPosition == 1) {
                    AnalyticsLogger.logEvent("click_share_file", "video_fullscreen")
                }
            } else if (action == 2) {
                if (tabPosition == 0) {
                    AnalyticsLogger.logEvent("click_repost_file", "image_fullscreen")
                } else if (tabPosition == 1) {
                    AnalyticsLogger.logEvent("click_repost_file", "video_fullscreen")
                }
            } else if (action == 4) {
                if (tabPosition == 0) {
                    AnalyticsLogger.logEvent("click_delete_file", "image_fullscreen")
                } else if (tabPosition == 1) {
                    AnalyticsLogger.logEvent("click_delete_file", "video_fullscreen")
                }
            }
        }
    }


}
