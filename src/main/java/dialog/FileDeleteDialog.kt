/*
 * Shows a title-less confirmation dialog with a transparent background for deleting a file. Each
 * button first dismisses the dialog and then calls the matching listener method, if a listener is
 * set.
 */
package dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.whatscan.web.scanner.dual.app.velrabex.R
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.WebFragment
import utils.ScreenUtils

/**
 * 删除文件对话框
 *
 */
class FileDeleteDialog(context: Context) : Dialog(context) {
  var listener: FileDeleteListener? = null

  var messageView: TextView? = null

  /**
   * This is copied into the message view only in onCreate, so set it before the dialog is first
   * shown; later changes have to go through messageView.
   */
  var message = ""

  override fun onCreate(bundle: Bundle?) {
    super.onCreate(bundle)
    // This must come before setContentView, because window features have to be requested before
    // content is added.
    requestWindowFeature(Window.FEATURE_NO_TITLE)
    setContentView(R.layout.layout_dialog_file_delete)

    val window = window
    window?.let { win ->
      win.attributes = win.attributes?.apply {
        // The width follows the screen width: 1080 px gives 873 px.
        width = (ScreenUtils.getScreenWidth(win.context) * 0.80833334f).toInt()
      }

      win.setBackgroundDrawable(
        ResourcesCompat.getDrawable(
          win.context.resources,
          android.R.color.transparent, null
        )
      )
    }

    findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
      dismiss()
      listener?.onCancel()
    }

    findViewById<TextView>(R.id.tv_delete).setOnClickListener {
      dismiss()
      listener?.onDelete()
    }

    messageView = findViewById(R.id.tv_msg_1)
    messageView?.text = message
    // The container is selected only outside dark mode.
    findViewById<ConstraintLayout>(R.id.cl_delete_file).isSelected = !WebFragment.isDarkMode
  }

  companion object {
    const val DEFAULT_VALUE = 0
  }

  interface FileDeleteListener {
    fun onDelete()

    fun onCancel()
  }

}
