/*
 * Updates the toolbar from selection changes and ignores any change whose position is not the
 * active tab type. It shows the select-all state only when every item is selected.
 */
package app.filemanager

import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.webfilemanager.FileManagerActivity

class SelectionStateHandler(
    private val activity: FileManagerActivity
) : (SelectionState) -> Unit {
    override fun invoke(state: SelectionState) {
        if (state.position == activity.getTabType()) {
            val totalSelected = state.selectedCount
            // An empty tab (0 of 0) never counts as all selected.
            val isAllSelected = totalSelected > 0 && totalSelected == state.totalCount
            if (isAllSelected) activity.binding.toolBar.showSelectAll()
            else activity.binding.toolBar.hideSelectAll()

            // The count is updated for every matching state, including zero.
            activity.binding.toolBar.setSelectedCount(totalSelected)
        }
    }
}
