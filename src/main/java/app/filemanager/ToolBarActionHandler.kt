/*
 * Routes toolbar actions to the activity and the view model. Share, Export and Delete first pass
 * isActionAllowed and log a code through recordAction (1, 2 and 4). Share and Export then run
 * their action classes through a task's onResult(true), while Delete asks for confirmation and
 * deletes on the current tab. Back and Close leave edit mode, and Back otherwise goes back.
 */
package app.filemanager

import dialog.FileDeleteDialog
import filemanager.MediaScanTask
import filemanager.ShareFileTask
import com.whatscan.web.scanner.dual.app.velrabex.R
import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.webfilemanager.FileManagerActivity
import com.velrabex.whatsappweb.scanner.dualapp.ui.view.ToolBarView

class ToolBarActionHandler(
    private val activity: FileManagerActivity
) : ToolBarView.OnActionListener {
    override fun onToolbarAction(action: ToolBarView.ItemType) {
        when (action) {
            ToolBarView.Action.Back -> {
                if (activity.binding.toolBar.isEditing) activity.viewModel.toggleEditMode(false)
                else activity.onBackPressed()
            }

            ToolBarView.Action.Share -> {
                // A refusal returns before recordAction, so blocked attempts are not recorded.
                if (!FileManagerActivity.isActionAllowed(activity)) return
                FileManagerActivity.recordAction(activity, 1)
                ShareFileTask { ShareSelectedAction(activity)() }.onResult(true)
            }

            ToolBarView.Action.Export -> {
                if (!FileManagerActivity.isActionAllowed(activity)) return
                FileManagerActivity.recordAction(activity, 2)
                MediaScanTask { ExportSelectedAction(activity)() }.onResult(true)
            }

            ToolBarView.Action.Close -> {
                activity.viewModel.toggleEditMode(false)
            }

            ToolBarView.Action.Delete -> {
                if (!FileManagerActivity.isActionAllowed(activity)) return
                FileManagerActivity.recordAction(activity, 4)
                val dialog = FileDeleteDialog(activity)
                // The message depends on the pager tab and on whether getSelectedPosition exceeds
                // 1. For example, a result of 2 on tab 0 picks delete_multi_pic_tips, while 1 or 0
                // picks delete_a_pic_tips; any other tab gets an empty message.
                val msg = when (activity.binding.viewPager.currentItem) {
                    0 -> if (activity.imageFragment.getSelectedPosition() > 1) activity.getString(
                        R.string.delete_multi_pic_tips
                    ) else activity.getString(R.string.delete_a_pic_tips)

                    1 -> if (activity.videoFragment.getSelectedPosition() > 1) activity.getString(
                        R.string.delete_multi_video_tips
                    ) else activity.getString(R.string.delete_a_video_tips)

                    2 -> if (activity.docsFragment.getSelectedPosition() > 1) activity.getString(
                        R.string.delete_multi_docs_tips
                    ) else activity.getString(R.string.delete_a_doc_tips)

                    else -> ""
                }
                // Kept on the dialog and also written to messageView when that view is already
                // non-null.
                dialog.message = msg
                dialog.messageView?.text = msg
                // The tab is read again when the user confirms, so tabs 0, 1 and 2 map to
                // deleteFiles(1), (2) and (4) for whichever tab is current then; any other index
                // deletes nothing.
                dialog.listener = object : FileDeleteDialog.FileDeleteListener {
                    override fun onDelete() {
                        dialog.dismiss()
                        when (activity.binding.viewPager.currentItem) {
                            0 -> activity.viewModel.deleteFiles(1)
                            1 -> activity.viewModel.deleteFiles(2)
                            2 -> activity.viewModel.deleteFiles(4)
                        }

                    }

                    // Cancel only dismisses the dialog and leaves the selection as it was.
                    override fun onCancel() {
                        dialog.dismiss()
                    }
                }
                dialog.show()
            }

            // EnterEdit and ExitEdit call setMode directly rather than toggleEditMode.
            ToolBarView.Action.EnterEdit -> {
                activity.setMode(true)
            }

            ToolBarView.Action.ExitEdit -> {
                activity.setMode(false)
            }

            else -> {}
        }
    }
}
