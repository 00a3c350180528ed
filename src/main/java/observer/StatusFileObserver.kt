package observer

import android.os.FileObserver
import java.io.File

/**
 * Watches a status folder and reports each created, changed, moved or deleted file to
 * [listener] (on the observer's thread).
 */
@Suppress("DEPRECATION")
class StatusFileObserver(private val path: String, private val listener: StatusFileListener) :
    FileObserver(path, CREATE or CLOSE_WRITE or MOVED_TO or MOVED_FROM or DELETE) {

    interface StatusFileListener {
        fun onFileChanged(file: File?)
    }

    override fun onEvent(event: Int, name: String?) {
        listener.onFileChanged(if (name == null) null else File(path, name))
    }
}
