package executor

import android.os.Handler
import android.os.Looper
import common.CommonUtils
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

/** One background pool and the main thread, for tasks that must run off or on the UI thread. */
class TaskExecutor private constructor() {
    @JvmField
    val backgroundExecutor: ExecutorService = Executors.newCachedThreadPool()

    @JvmField
    val executor: ExecutorService = backgroundExecutor

    private val mainHandler = Handler(Looper.getMainLooper())

    fun execute(task: Runnable) = backgroundExecutor.execute(task)

    fun submit(task: Runnable): Future<*> = backgroundExecutor.submit(task)

    /** Runs the task on the main thread, after what is already queued there. */
    fun post(task: Runnable) {
        mainHandler.post(task)
    }

    fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()

    fun runOnMainThread(task: Runnable) = CommonUtils.runOnUiThread(task)

    companion object {
        private val sharedExecutor by lazy { TaskExecutor() }

        @JvmStatic
        fun getInstance(): TaskExecutor = sharedExecutor
    }
}
