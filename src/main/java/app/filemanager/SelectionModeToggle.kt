/*
 * Syncs the toolbar, the pager and the fragments to a new edit-mode value. Entering locks paging
 * and opens selection with a zero count. Leaving reopens paging, resets select-all and clears the
 * current tab's selection.
 */
package app.filemanager

import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.webfilemanager.FileManagerActivity

class SelectionModeToggle(
    private val activity: FileManagerActivity
) : (Boolean?) -> Unit {
    override operator fun invoke(editMode: Boolean?) {
        val binding = activity.binding
        // Runs only when the value differs from toolBar.isEditing, and a null value then takes the
        // leaving branch.
        if (editMode != binding.toolBar.isEditing) {
            if (editMode == true) {
                binding.toolBar.openSelect()
                binding.toolBar.setSelectedCount(0)
                binding.viewPager.scrollEnabled = false
                // setCheckedMode always receives the inverse of editMode, both here and below.
                activity.setCheckedMode(false)
            } else {
                binding.toolBar.closeSelect()
                binding.viewPager.scrollEnabled = true
                activity.setCheckedMode(true)
                binding.toolBar.mBinding.ivSelectAll.isSelected = false
                binding.toolBar.setSelectedCount(0)

                val tabIndex = binding.viewPager.currentItem
                when (tabIndex) {
                    0 -> activity.imageFragment.clearSelection()
                    1 -> activity.videoFragment.clearSelection()
                    2 -> activity.docsFragment.clearSelection()
                }
                activity.setMode(false)
            }
        }
    }
}
