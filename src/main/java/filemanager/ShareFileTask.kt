package filemanager

/** Runs the file viewer's "share" action once it may go ahead (`onResult(true)`). */
class ShareFileTask(private val action: () -> Unit) {
    fun onResult(allowed: Boolean) {
        if (allowed) action()
    }
}
