package model

/**
 * A page of the file viewer. The file manager builds it from a downloaded file; the status
 * screens use the second constructor.
 */
class FileItem(
    /** 1 image, 2 video, 4 document (8/16 status image/video). */
    var type: Int,
    var title: String,
    /** A file path, or a content Uri string when isRemote. */
    var path: String,
    var isRemote: Boolean,
    /** With type, the key under which the viewer caches the picture. */
    var id: Long,
    var isExists: Boolean,
    var isSelected: Boolean,
    var isSaved: Boolean
) {
    /** Offered for deletion unless a local copy exists; otherwise the viewer offers a download. */
    var deletable = true
    var hasLocalCopy = false

    /**
     * A status. Recent statuses pass hasLocalCopy = true, so the viewer offers to download them;
     * saved ones offer deletion. The uri is not kept: path is what the viewer opens, a content Uri
     * string (so remote) where the statuses are read through the document tree.
     */
    constructor(
        type: Int, uri: String, path: String, isSaved: Boolean, title: String,
        isRemote: Boolean, deletable: Boolean, hasLocalCopy: Boolean
    ) : this(type, title, path, isRemote || path.startsWith("content:"), path.hashCode().toLong(), true, false, isSaved) {
        this.deletable = deletable
        this.hasLocalCopy = hasLocalCopy
    }
}
