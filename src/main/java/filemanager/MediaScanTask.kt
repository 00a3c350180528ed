package filemanager

/** Runs a file viewer action ("repost", "share") once it may go ahead (`onResult(true)`). */
class MediaScanTask(private val action: () -> Unit) {
    fun onResult(allowed: Boolean) {
        if (allowed) action()
    }
}
