/*
 * Handles clicks for two unrelated views, picked by the type code: 0 confirms deletion in a
 * DeleteStatusDialog, and any other value toggles the web page's fullscreen setting from a popup
 * window. The target and extra arguments are cast for each type, so they have to match the code
 * they are passed with.
 */
package dialog

import android.view.View
import android.widget.PopupWindow
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.WebFragment
import prefs.PrefsHelper

class ClickHandler(
  private val type: Int,
  private val target: Any,
  private val extra: Any?
) : View.OnClickListener {
  override fun onClick(v: View) {
    when (type) {
      0 -> {
        val dialog = target as DeleteStatusDialog
        val listener = extra as DeleteStatusDialog.DeleteListener?
        dialog.dismiss()
        if (listener != null) {
          listener.onDelete()
        }
      }
      else -> {
        val window = target as PopupWindow
        val fragment = extra as WebFragment
        window.dismiss()
        val context = fragment.context
        val key = WebFragment.FULLSCREEN_KEY
        val isFullscreen = PrefsHelper.getBoolean(context, key, false)
        if (!isFullscreen) {
          fragment.mBinding.normalLayout.visibility = View.GONE
          fragment.mBinding.fullscreenImage.visibility = View.VISIBLE
        }
        // The view model gets the value from before the toggle, and the preference then stores its
        // inverse: a stored false leads to setFullscreen(false) and saves true.
        fragment.mViewModel.setFullscreen(isFullscreen)
        PrefsHelper.putBoolean(fragment.context, key, !isFullscreen)
      }
    }
  }
}
