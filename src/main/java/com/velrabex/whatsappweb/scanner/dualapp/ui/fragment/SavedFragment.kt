/*
 * Shows the files in the save folder as a list with thumbnails, and lets the toolbar turn
 * selection checkboxes on and off and delete the selected files. refreshMedia loads the folder on
 * the IO dispatcher when storage access is granted and passes the result to showMediaList. Toolbar
 * events arrive through EventBus on the main thread, after the base class has handled them.
 */
package com.velrabex.whatsappweb.scanner.dualapp.ui.fragment

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.velrabex.whatsappweb.scanner.dualapp.databinding.FragmentSavedBinding
import com.velrabex.whatsappweb.scanner.dualapp.ui.view.ToolBarView
import config.AppPaths
import app.helper.MediaFiles
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.media.MediaFile
import model.ToolBarEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SavedFragment : BaseStatusFragment<FragmentSavedBinding>() {

    override fun supportsSelection(): Boolean {
        return false
    }

    override fun getEmptyView(): LinearLayout {
        return baseBinding.llEmptyView
    }

    override fun getRecyclerView(): RecyclerView {
        return baseBinding.rvSaved

    }

    override fun isGridDisplay(): Boolean {
        return false
    }

    override fun getStatusDirectory(): String {
        return AppPaths.Save
    }

    override fun inflateBinding(inflater: LayoutInflater): FragmentSavedBinding {
        return FragmentSavedBinding.inflate(layoutInflater)
    }

    override fun isShowingThumbnails(): Boolean {
        return true
    }

    override fun isLoading(): Boolean {
        return false
    }

    override fun initToolbar() {

    }

    /**
     * Lists the save folder directly, passing true as the second argument where the recent list
     * passes false. No saved-marking step is needed, because every entry here is already saved.
     */
    override suspend fun getMediaDataList(): ArrayList<MediaFile> = withContext(Dispatchers.IO){
        return@withContext MediaFiles.listMedia(getStatusDirectory(), true)
    }

    fun refreshMedia() {
        MediaFiles.hasStorageAccess()
        if (MediaFiles.hasStorageAccess()) {
            GlobalScope.launch(Dispatchers.Main) {
                showMediaList(getMediaDataList())
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun <T> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        if (event is ToolBarEvent) {
            when (event.action) {
                // Entering selection mode shows a checkbox on every item and redraws the whole
                // list. Leave hides the checkboxes and redraws the list again.
                ToolBarView.Action.Enter -> if (mAdapter != null) {
                    mAdapter.showCheckbox = true
                    mAdapter.notifyDataSetChanged()
                }
                ToolBarView.Action.Leave ->{
                    if (mAdapter != null) {
                        mAdapter.showCheckbox = false
                        mAdapter.notifyDataSetChanged()
                    }
                }

                ToolBarView.Action.Delete -> {
                    // The selection is copied into a new list before the coroutine starts, so
                    // later changes to the adapter's selection do not change what gets deleted.
                    val fileList = ArrayList(mAdapter.selectedItems)
                    GlobalScope.launch(Dispatchers.Main) {
                        deleteFiles(fileList)
                    }
                }

                else -> {}
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
