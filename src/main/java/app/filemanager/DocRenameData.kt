package app.filemanager

/**
 * Equality covers both file names and state; state starts at 1 unless given.
 */
data class DocRenameData(
    val originFileName: String, val newFileName: String,
    var state: Int = 1
) {
    // Kept out of equals/hashCode/toString.
    var message: String = ""
}
