package utils

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import com.velrabex.whatsappweb.scanner.dualapp.WhatsAppWebApplication

/** Screen sizes in pixels and dp to pixel conversions. */
object ScreenUtils {

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenWidth(): Int = getScreenWidth(WhatsAppWebApplication.sInstance)

    @JvmStatic
    fun screenWidth(): Int = getScreenWidth()

    /** Pixels as a float, with the application's density. */
    @JvmStatic
    fun dpToPx(dp: Float): Float = dp * WhatsAppWebApplication.sInstance.resources.displayMetrics.density

    /** Whole pixels, rounded to the nearest; negative offsets stay negative. */
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int =
        Math.round(dp * context.resources.displayMetrics.density)

    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int = dpToPx(context, dp)

    @JvmStatic
    fun hideKeyboard(activity: Activity?) {
        if (activity == null) return
        val view = activity.currentFocus ?: activity.window.decorView
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
