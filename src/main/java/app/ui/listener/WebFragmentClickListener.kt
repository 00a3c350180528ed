/*
 * One click listener class serves several views of the web screen, with the action fixed by the
 * type passed at construction. Any type other than the three constants opens the current page URL
 * through LinkOpener.
 */
package app.ui.listener

import android.view.View
import analytics.AnalyticsLogger
import web.dialog.LinkOpener
import prefs.PrefsHelper
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.WebFragment

class WebFragmentClickListener(
    private val fragment: WebFragment,
    private val type: Int
) : View.OnClickListener {

    companion object {
        const val TYPE_HIDE_OVERLAY = 0
        const val TYPE_KEYBOARD_CHANGED = 1
        const val TYPE_SHOW_GUIDE = 2
    }

    override fun onClick(v: View) {
        when (type) {
            // Leaving full screen is recorded both in the view model and in preferences under
            // WebFragment.PREF_KEY, and the normal toolbar replaces the full-screen bar.
            TYPE_HIDE_OVERLAY -> {
                fragment.mViewModel.setFullscreen(false)
                PrefsHelper.putBoolean(fragment.context, WebFragment.PREF_KEY, false)
                fragment.mBinding.fullscreenBar.visibility = View.GONE
                fragment.mBinding.toolbarLayout.visibility = View.VISIBLE
            }
            TYPE_KEYBOARD_CHANGED -> {
                val isChecked = fragment.mBinding.checkBox.isChecked
                if (!isChecked) {
                    // The event is logged only when the box ends up unchecked; the checked state
                    // is then pushed to the view model and the keyboard setting.
                    AnalyticsLogger.log("disable_keyboard")
                }
                fragment.mViewModel.visibleLiveData.value = isChecked
                fragment.updateKeyboard(fragment.mBinding.checkBox.isChecked)
            }
            TYPE_SHOW_GUIDE -> {
                fragment.showGuide()
            }
            else -> {
                LinkOpener.openLink(fragment.currentUrl())
            }
        }
    }
}
