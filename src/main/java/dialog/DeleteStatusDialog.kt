/*
 * Builds a centred confirmation dialog for deleting statuses from the custom view held by the
 * builder. The constructor checks that all four text views exist, sets the message from
 * isTwoButton, sets the root's selected state from dark mode and wires the two buttons. Cancel
 * goes through ActionClickListener with code 1, and delete goes through ClickHandler with code 0,
 * which dismisses the dialog and then calls onDelete.
 */
package dialog

import android.view.Gravity
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import base.AppDialog
import app.scan.callback.ActionClickListener
import com.whatscan.web.scanner.dual.app.velrabex.R
import com.velrabex.whatsappweb.scanner.dualapp.WhatsAppWebApplication
import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.StatusActivity
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.WebFragment
import app.ui.StatusDeleteListener
import utils.ScreenUtils

class DeleteStatusDialog(
  context: StatusActivity,
  isTwoButton: Boolean,
  dialogBuilder: AppDialog.DialogBuilder, onDialogClickListener: StatusDeleteListener
) :
  AppDialog(dialogBuilder) {
  init {
    window?.let { win ->
      win.attributes = win.attributes?.apply {
        // The width follows the screen width: 1080 px gives 873 px.
        width = (ScreenUtils.getScreenWidth(context) * 0.80833334f).toInt()
      }

      win.setGravity(Gravity.CENTER)
      win.setBackgroundDrawableResource(android.R.color.transparent)
      // customView must be set on the builder, otherwise this throws.
      builder.customView!!.let {
        // Every view of the layout has to be present.
        fun missingView(id: Int): Nothing =
          throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id)))

        val tvCancel = ViewBindings.findChildViewById<TextView>(it, R.id.tv_cancel)
          ?: missingView(R.id.tv_cancel)
        val tvDelete = ViewBindings.findChildViewById<TextView>(it, R.id.tv_delete)
          ?: missingView(R.id.tv_delete)
        val tvMsg = ViewBindings.findChildViewById<TextView>(it, R.id.tv_msg_1)
          ?: missingView(R.id.tv_msg_1)
        // tv_msg_2 is only checked for presence, and the result is discarded.
        ViewBindings.findChildViewById<TextView>(it, R.id.tv_msg_2) ?: missingView(R.id.tv_msg_2)
        val root = it as ConstraintLayout
        // The root is selected in light mode and unselected in dark mode.
        root.isSelected = !WebFragment.isDarkMode
        // true selects the single-status message, and false selects the plural one.
        if (isTwoButton) {
          tvMsg.text = WhatsAppWebApplication.instance.getString(R.string.want_delete_this_status)
        } else {
          tvMsg.text =
            WhatsAppWebApplication.instance.getString(R.string.want_delete_these_statuses)
        }
        tvCancel.setOnClickListener(
          ActionClickListener(
            this,
            onDialogClickListener,
            1
          )
        )
        tvDelete.setOnClickListener(
          ClickHandler(
            0,
            this,
            onDialogClickListener
          )
        )
      }

    }
  }

  /**
   * ClickHandler calls onDelete after it dismisses the dialog.
   */
  interface DeleteListener {
    fun onDelete()

    fun onCancel()
  }

  companion object {
    const val DEFAULT_MODE = 0
  }
}
