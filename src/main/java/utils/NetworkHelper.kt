package utils

import android.content.Context
import android.net.ConnectivityManager

object NetworkHelper {
    /** Whether a network is connected. */
    @Suppress("DEPRECATION")
    @JvmStatic
    fun isAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }
}
