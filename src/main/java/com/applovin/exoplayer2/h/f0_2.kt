package com.applovin.exoplayer2.h

import app.update.UpgradeConfigManager
import check.ResultCallback
import com.unity3d.services.banners.a_2
import executor.TaskExecutor
import java.net.HttpURLConnection
import java.net.URL

/**
 * Runnable of the app's update check, run off the main thread; [d] picks the job.
 * 12: downloads the update config at [b] for the manager [a]; the manager parses it and tells the
 * callback [c]. When it cannot be read, the callback is told that the check failed.
 */
class f0_2(@JvmField val a: Any, @JvmField val b: Any?, @JvmField val c: Any?, @JvmField val d: Int) : Runnable {

    override fun run() {
        when (d) {
            12 -> {
                val manager = a as UpgradeConfigManager
                val callback = c as ResultCallback?
                val body = try {
                    val connection = URL(b as String).openConnection() as HttpURLConnection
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
                    TaskExecutor.getInstance().post(a_2(callback, 10))
                } else {
                    UpgradeConfigManager.parseConfigFor(manager, body, callback)
                }
            }
        }
    }
}
