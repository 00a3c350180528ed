package app.update

import check.ResultCallback
import app.web.LoadingOrCheckTask
import executor.TaskExecutor
import java.net.HttpURLConnection
import java.net.URL

/**
 * Runnable of the app's update check, run off the main thread; [kind] picks the job.
 * 12: downloads the update config at [url] for the manager [manager]; the manager parses it and tells the
 * callback [callback]. When it cannot be read, the callback is told that the check failed.
 */
class UpdateConfigDownload(
    @JvmField val manager: UpgradeConfigManager,
    @JvmField val url: String,
    @JvmField val callback: ResultCallback?,
    @JvmField val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            12 -> {
                val body = try {
                    val connection = URL(url).openConnection() as HttpURLConnection
                    connection.connectTimeout = 15000
                    connection.readTimeout = 15000
                    try {
                        if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                            connection.inputStream.bufferedReader().use { it.readText() }
                        } else {
                            null
                        }
                    } finally {
                        connection.disconnect()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                if (body == null) {
                    manager.config = null
                    TaskExecutor.getInstance().post(LoadingOrCheckTask(callback, 10))
                } else {
                    UpgradeConfigManager.parseConfigFor(manager, body, callback)
                }
            }
        }
    }
}
