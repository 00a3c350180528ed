@file:Suppress("DEPRECATION")

package statusbar

import android.app.Activity
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import androidx.core.graphics.ColorUtils

/**
 * Status bar looks. "Transparent" lets the content (and its StatusBarView) draw under the bar;
 * "solid" gives the bar the theme's own colour back. Dark icons are used on light colours.
 */
object StatusBarHelper {
    /** Status bar height in pixels, measured once by StatusBarView; -1 = not yet. */
    @JvmField
    var statusBarHeight = -1

    @JvmField
    var largeScreen = false

    @JvmField
    var largeScreenChecked = false

    /** Density used for the 25dp fallback height; -1 = use the display's. */
    @JvmField
    var density = -1f

    @JvmStatic
    fun useLargeStatusBar(): Boolean = largeScreenChecked && largeScreen

    @JvmStatic
    fun initStatusBar(activity: Activity) {
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    }

    @JvmStatic
    fun setTransparentStatusBar(activity: Activity) {
        initStatusBar(activity)
        activity.window.statusBarColor = Color.TRANSPARENT
        setFlags(activity, View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN, true)
        lightStatusBar(activity)
    }

    @JvmStatic
    fun makeTransparent(activity: Activity) = setTransparentStatusBar(activity)

    @JvmStatic
    fun immersive(activity: Activity) = setTransparentStatusBar(activity)

    @JvmStatic
    fun setSolidStatusBar(activity: Activity) {
        val value = TypedValue()
        val color = if (activity.theme.resolveAttribute(android.R.attr.statusBarColor, value, true)) value.data else Color.BLACK
        setStatusBarColor(activity, color)
    }

    @JvmStatic
    fun setStatusBarColor(activity: Activity, color: Int) {
        initStatusBar(activity)
        setFlags(activity, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN, false)
        activity.window.statusBarColor = color
        setFlags(activity, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, ColorUtils.calculateLuminance(color) > 0.5)
    }

    @JvmStatic
    fun setTranslucentStatus(activity: Activity, color: Int) = setStatusBarColor(activity, color)

    /** Dark icons, for a light bar. */
    @JvmStatic
    fun lightStatusBar(activity: Activity) = setFlags(activity, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, true)

    /** Every screen but the status screen: a white bar with dark icons. */
    @JvmStatic
    fun applyDefaultStyle(activity: Activity) = setStatusBarColor(activity, Color.WHITE)

    /** The status screen draws under the bar. */
    @JvmStatic
    fun applyImmersiveStyle(activity: Activity) = setTransparentStatusBar(activity)

    /** The status screen's light header keeps dark icons. */
    @JvmStatic
    fun applyStatusStyle(activity: Activity) = lightStatusBar(activity)

    private fun setFlags(activity: Activity, flags: Int, on: Boolean) {
        val decor = activity.window.decorView
        decor.systemUiVisibility = if (on) decor.systemUiVisibility or flags else decor.systemUiVisibility and flags.inv()
    }
}
