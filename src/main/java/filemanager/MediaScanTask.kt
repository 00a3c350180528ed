package filemanager

/** Runs the file viewer's "repost" action once it may go ahead (`onResult(true)`). */
class MediaScanTask(private val action: () -> Unit) {
    fun onResult(allowed: Boolean) {
        if (allowed) action()
    }
}
