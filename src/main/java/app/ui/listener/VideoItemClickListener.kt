/*
 * Handles child-view taps in a VideoFragment list and acts only when the fragment is hosted in a
 * FileManagerActivity. While that activity's toolbar is selecting, a tap adjusts the fragment's
 * selected count. Otherwise it opens the file details through FileManagerSelectTask, unless
 * CommonUtils.isFastClick returns true.
 */
package app.ui.listener

import android.view.View
import app.callback.AdLoadCallback
import common.CommonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.velrabex.whatsappweb.scanner.dualapp.data.WebMediaData
import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.webfilemanager.FileManagerActivity
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.VideoFragment

class VideoItemClickListener(
    private val fragment: VideoFragment
) : OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val activity = fragment.activity
        val fileManagerActivity =
            if (activity is FileManagerActivity) activity else null
        if (fileManagerActivity != null) {
            if (fileManagerActivity.binding.toolBar.isSelecting) {
                val item = adapter.getItem(position) as WebMediaData
                // The count goes up by one for a checked item and down by one otherwise, so 3
                // selected plus a checked item gives 4.
                fragment.updateSelection(
                    if (item.isChecked) {
                        fragment.getSelectedPosition() + 1
                    } else {
                        fragment.getSelectedPosition() - 1
                    }
                )
            } else if (!CommonUtils.isFastClick()) {
                FileManagerSelectTask(fileManagerActivity, position, fragment).onResult(true)
            }
        }
    }

    class FileManagerSelectTask(
        private val activity: FileManagerActivity,
        private val position: Int,
        private val fragment: VideoFragment
    ) : AdLoadCallback {

        /**
         * The ready flag is ignored, so calling onResult with true opens the details at once.
         */
        override fun onResult(ready: Boolean?) {
            val value = fragment.viewModel.secondFileList.value
            // position indexes the view model's current secondFileList value, which is passed as-is
            // and may be null.
            activity.showFileDetails(position, 2, value)
        }
    }
}
