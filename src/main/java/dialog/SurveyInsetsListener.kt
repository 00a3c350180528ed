/*
 * Sizes spacer views in the survey dialog to match the display cutout, then consumes the system
 * window insets so they are not passed on to child views.
 */
package dialog

import android.os.Build
import android.view.View
import android.view.WindowInsets
import androidx.annotation.RequiresApi
import com.velrabex.whatsappweb.scanner.dualapp.ui.dialog.SurveyDialog
import kotlin.math.max

class SurveyInsetsListener(
    val dialog: SurveyDialog,
) : View.OnApplyWindowInsetsListener {
    /**
     * displayCutout only exists from API 28, so this must not run on older devices.
     */
    @RequiresApi(Build.VERSION_CODES.P)
    override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
        val cutout = insets.displayCutout
        if (cutout != null) {
            // A top inset wins; the side spacer is only sized when there is no top inset.
            if (cutout.safeInsetTop > 0) {
                // 竖着放
                dialog.binding.topCutoutSpace.layoutParams = dialog.binding.topCutoutSpace.layoutParams.apply {
                    this.height = cutout.safeInsetTop
                }
            } else if (cutout.safeInsetLeft > 0 || cutout.safeInsetRight > 0) {
                // 横着放
                val sideInset = max(cutout.safeInsetLeft, cutout.safeInsetRight)
                dialog.binding.sideCutoutSpace.layoutParams = dialog.binding.sideCutoutSpace.layoutParams.apply {
                    @Suppress("DEPRECATION")
                    this.width = sideInset
                }
            }
        }
        return insets.consumeSystemWindowInsets()
    }
}
