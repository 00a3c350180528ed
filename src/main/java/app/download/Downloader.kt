/*
 * Keeps one lazily created downloader whose dispatcher runs tasks on a single worker thread, in
 * the order they are enqueued; task priority plays no part here. Each run moves a task from
 * readyCalls to runningAsyncCalls and streams the URL into the task's file. On success it adds the
 * file path to finished, and then it tells the listener on the worker thread.
 */
package app.download

import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

/** Runs [DownloadTask]s one after another on a background thread. */
class Downloader private constructor() {
    val dispatcher = Dispatcher()

    class Dispatcher {
        val pendingCount = AtomicInteger()
        val readyCalls: MutableList<DownloadTask> = ArrayList()
        val runningAsyncCalls: MutableList<DownloadTask> = ArrayList()
        val runningSyncCalls: MutableList<DownloadTask> = ArrayList()
        private val finished = HashSet<String>()
        private val executor = Executors.newSingleThreadExecutor()

        @Synchronized
        fun isCompleted(task: DownloadTask): Boolean = task.passIfAlreadyCompleted && task.file.path in finished

        fun hasConflict(task: DownloadTask, calls: List<DownloadTask>): Boolean =
            synchronized(this) { calls.any { it.file == task.file } }

        @Synchronized
        fun enqueue(task: DownloadTask) {
            readyCalls.add(task)
            executor.execute { run(task) }
        }

        private fun run(task: DownloadTask) {
            synchronized(this) {
                readyCalls.remove(task)
                runningAsyncCalls.add(task)
            }
            var error: Exception? = null
            try {
                task.file.parentFile?.mkdirs()
                val connection = URL(task.url).openConnection() as HttpURLConnection
                try {
                    // The copy buffer is bufferKb kilobytes, so 8 gives an 8192-byte buffer.
                    connection.inputStream.use { input -> task.file.outputStream().use { input.copyTo(it, task.bufferKb * 1024) } }
                } finally {
                    connection.disconnect()
                }
            } catch (e: Exception) {
                error = e
            }
            synchronized(this) {
                runningAsyncCalls.remove(task)
                if (error == null) finished.add(task.file.path)
            }
            task.listener?.taskEnd(task, error)
        }
    }

    companion object {
        private val instance by lazy { Downloader() }

        @JvmStatic
        fun get(): Downloader = instance
    }
}
