package listeners

import model.FileItem

/**
 * Callbacks with nothing to do by default; each user overrides the ones it takes: the splash's
 * go-on (proceed), list selection, and the file viewer's actions.
 */
abstract class ItemSelectionListener {
    open fun proceed() {}

    open fun onItemSelected(position: Int) {}
    open fun onSelectionCleared() {}

    open fun onDismiss() {}
    open fun onDelete(position: Int) {}
    open fun onDownload(position: Int) {}
    open fun onRepost(item: FileItem) {}
    open fun onShare(item: FileItem) {}
    open fun onPrimaryAction(item: FileItem) {}
    open fun onSecondaryAction(item: FileItem) {}

    // The viewer passes the page's position along with its item.
    fun onDelete(item: FileItem, position: Int) = onDelete(position)
    fun onRepost(item: FileItem, position: Int) = onRepost(item)
    fun onShare(item: FileItem, position: Int) = onShare(item)
}

/** The splash's go-on step written as a lambda. */
fun ItemSelectionListener(block: () -> Unit): ItemSelectionListener = object : ItemSelectionListener() {
    override fun proceed() = block()
}
