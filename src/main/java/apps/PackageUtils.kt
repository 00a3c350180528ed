/*
 * Reports a package as installed when PackageManager returns its info; a not-found lookup means
 * absent.
 */
package apps

import android.content.Context
import android.content.pm.PackageManager

object PackageUtils {
    /** Whether the app [packageName] is installed on this device. */
    @JvmStatic
    fun isAppInstalled(context: Context, packageName: String?): Boolean {
        // A null or empty name returns false without any lookup.
        if (packageName.isNullOrEmpty()) return false
        return try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
