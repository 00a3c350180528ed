package observer

import android.os.FileObserver
import java.io.File

/**
 * Watches a status folder and reports each created, changed, moved or deleted file to
 * [listener] (on the observer's thread).
 */
@Suppress("DEPRECATION")
class StatusFileObserver(private val path: String, private val listener: StatusFileListener) :
    FileObserver(
        path,
        FileObserver.CREATE or FileObserver.CLOSE_WRITE or FileObserver.MOVED_TO or
            FileObserver.MOVED_FROM or FileObserver.DELETE
    ) {

    interface StatusFileListener {
        fun onFileChanged(file: File?)
    }

    override fun onEvent(event: Int, name: String?) {
        listener.onFileChanged(if (name == null) null else File(path, name))
    }
}
