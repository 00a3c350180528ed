/*
 * Handles taps on image items in the file manager. A tap is ignored unless the host activity is a
 * FileManagerActivity. In select mode it only adjusts the selected count. Otherwise, after the
 * fast-click guard, it opens the file details for the tapped position through a
 * SelectionDialogAction that is invoked at once.
 */
package app.ui.listener

import android.view.View
import app.callback.AdLoadCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.velrabex.whatsappweb.scanner.dualapp.data.WebMediaData
import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.webfilemanager.FileManagerActivity
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.ImageFragment
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import common.CommonUtils

/**
 * 图片项点击监听器
 * 处理图片选择和预览
 */
class ImageItemClickListener(private val fragment: ImageFragment)
    : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val activity = fragment.activity as? FileManagerActivity
        if (activity != null) {
            if (activity.binding.toolBar.isSelectMode) {
                // Adapter items must be WebMediaData; any other type throws here.
                val data = adapter.getItem(position) as WebMediaData
                // The count passed is one above the current value when the item is checked and one
                // below when it is not; with 3 selected, a checked item yields 4.
                fragment.updateSelection(
                    if (data.isChecked)
                        fragment.getSelectedPosition() + 1
                    else
                        fragment.getSelectedPosition() - 1
                )
                return
            }
            if (CommonUtils.isFastClick()) {
                return
            }

            val selectionDialog = SelectionDialogAction(activity, position, fragment)
            selectionDialog.onResult(true)
        }
    }
    class SelectionDialogAction(
        private val activity: FileManagerActivity,
        private val index: Int,
        private val fragment: ImageFragment
    ) : AdLoadCallback {
        override fun onResult(isCold: Boolean?) {
            activity.showFileDetails(index, 1, fragment.viewModel.firstFileList.value)
        }
    }
}
