package app.ui

import android.view.DisplayCutout
import android.view.View
import android.view.WindowInsets
import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.MainActivity

class MainActivityInsetsListener(val activity: MainActivity) : View.OnApplyWindowInsetsListener {

	override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
		val a = activity
		// Without a cutout the spacer is left as it is.
		val displayCutout: DisplayCutout? = insets.displayCutout
		if (displayCutout != null) {
			val safeInsetLeft: Int = displayCutout.safeInsetLeft
			// Resize the cutout spacer only when the left safe inset changed
			if (safeInsetLeft != a.tabIndex) {
				val layoutParams = a.mBinding.cutoutView.layoutParams
				// tabIndex holds the last applied left inset, so repeated passes with the same
				// cutout skip the relayout.
				a.tabIndex = safeInsetLeft
				layoutParams.width = safeInsetLeft
				a.mBinding.cutoutView.layoutParams = layoutParams
				a.mBinding.cutoutView.visibility = View.VISIBLE
			}
		}
		// Consumed insets no longer reach child views.
		val consumeSystemWindowInsets: WindowInsets = insets.consumeSystemWindowInsets()
		return consumeSystemWindowInsets
	}
}
