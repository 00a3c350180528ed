package app.download

import android.net.Uri
import java.io.File

/** One file to fetch from [url] into the folder [parent] as [fileName]; the dispatcher runs it and tells [listener]. */
class DownloadTask(
    val url: String,
    val parent: Uri,
    val priority: Int,
    val bufferKb: Int,
    val fileName: String,
    val passIfAlreadyCompleted: Boolean,
) : Comparable<DownloadTask> {
    var listener: Listener? = null

    val file: File get() = File(parent.path, fileName)

    override fun compareTo(other: DownloadTask): Int = other.priority - priority

    interface Listener {
        fun taskEnd(task: DownloadTask, error: Exception?)
    }
}
