package app.ui.listener

import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.FileDetailsDialogFragment
import dialog.FileDeleteDialog
import model.FileItem

/**
 * The file viewer's delete confirmation: the delegate deletes the page's item and the viewer drops
 * its page. When it was the last page, the viewer moves back to the one before; with no page left
 * the viewer closes (updateDeleteButton).
 */
class FileDeleteDialogListener(
    dialog: FileDeleteDialog,
    private val fragment: FileDetailsDialogFragment<FileItem>,
    private val isLast: Boolean
) : FileDeleteDialog.FileDeleteListener {

    override fun onDelete() {
        val position = fragment.currentPosition
        fragment.delegate?.onDelete(position)
        fragment.items.removeAt(position)
        fragment.adapter.notifyItemRemoved(position)
        if (isLast) {
            fragment.currentPosition = position - 1
        }
        fragment.currentItem = fragment.items.getOrNull(fragment.currentPosition)
        fragment.updateDeleteButton()
    }

    override fun onCancel() {
    }
}
