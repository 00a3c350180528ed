package app.filemanager

/** The file manager's selection on one page: how many of [totalCount] are selected, and the page's media type. */
class SelectionState(val selectedCount: Int, val totalCount: Int, val position: Int)
