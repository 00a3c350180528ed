/*
 * Shows a centred dialog from the dialog_course layout, started through DialogLauncher.show, which
 * also sets autoDismiss on the builder. The init block checks that the expected image and text
 * views exist, closes the dialog from the OK button and fills the open button's label from a
 * format string.
 */
package dialog

import android.content.Context
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import base.AppDialog
import com.whatscan.web.scanner.dual.app.velrabex.R
import utils.ScreenUtils

class OpenAppDialog(context: Context, dialogBuilder: AppDialog.DialogBuilder) :
  AppDialog(dialogBuilder) {
  init {
    window?.let { win ->
      win.attributes = win.attributes?.apply {
        // The width follows the screen width: 1080 px gives 960 px.
        width = (ScreenUtils.getScreenWidth(context) * 0.88888889f).toInt()
      }

      win.setGravity(Gravity.CENTER)
      win.setBackgroundDrawableResource(android.R.color.transparent)
      // DialogLauncher sets customView before it constructs the dialog; a builder without it makes
      // this throw.
      builder.customView!!.let {
        // Every view of the layout has to be present.
        fun missingView(id: Int): Nothing =
          throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id)))

        // These views are only checked for presence: missingView throws with the resource name
        // when one is absent.
        ViewBindings.findChildViewById<ImageView>(it, R.id.iv_2) ?: missingView(R.id.iv_2)
        ViewBindings.findChildViewById<ImageView>(it, R.id.iv_3) ?: missingView(R.id.iv_3)
        ViewBindings.findChildViewById<TextView>(it, R.id.title)
          ?: missingView(R.id.title)
        ViewBindings.findChildViewById<TextView>(it, R.id.tv_1) ?: missingView(R.id.tv_1)
        ViewBindings.findChildViewById<TextView>(it, R.id.tv_3) ?: missingView(R.id.tv_3)
        val tvOk = ViewBindings.findChildViewById<TextView>(it, R.id.tv_ok) ?: missingView(R.id.tv_ok)
        val tvOpen = ViewBindings.findChildViewById<TextView>(it, R.id.tv_open) ?: missingView(R.id.tv_open)
        tvOk.setOnClickListener { dismiss() }
        tvOpen.text =
          context.getString(R.string.open_social_app, "WT")
      }

    }
  }

  object DialogLauncher {
    @JvmStatic
    fun show(context: Context) {
      val builder = AppDialog.DialogBuilder(context)
      builder.customView(R.layout.dialog_course)
      builder.autoDismiss = true
      OpenAppDialog(context, builder).show()
    }
  }

  companion object {

    const val DEFAULT_MODE = 0
  }
}
