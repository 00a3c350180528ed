/*
 * Sizes a spacer view in MainActivity to the display cutout's left safe inset each time insets are
 * applied, caching the last width in activity.tabIndex.
 */
package app.ui

import android.view.DisplayCutout
import android.view.View
import android.view.WindowInsets
import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.MainActivity

class MainActivityInsetsListener(val activity: MainActivity) : View.OnApplyWindowInsetsListener {

	override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
		val displayCutout: DisplayCutout? = insets.displayCutout
		if (displayCutout != null) {
			val safeInsetLeft: Int = displayCutout.safeInsetLeft
			// Resize the cutout spacer only when the left safe inset changed
			if (safeInsetLeft != activity.tabIndex) {
				val layoutParams = activity.mBinding.cutoutView.layoutParams
				// tabIndex holds the last width applied, e.g. stored 0 and inset 80 widens the
				// spacer to 80 and shows it, and a later 80 skips this block.
				activity.tabIndex = safeInsetLeft
				layoutParams.width = safeInsetLeft
				activity.mBinding.cutoutView.layoutParams = layoutParams
				activity.mBinding.cutoutView.visibility = View.VISIBLE
			}
		}
		return insets.consumeSystemWindowInsets()
	}
}
