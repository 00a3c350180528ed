/*
 * Shows a title-less dialog with a text field filled in from accountName. Cancel dismisses the
 * dialog and then calls onCancel, while the confirm button passes the current text to onRename and
 * then dismisses. A text watcher disables the confirm button whenever the field becomes blank.
 */
package dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Window
import androidx.core.content.res.ResourcesCompat
import com.velrabex.whatsappweb.scanner.dualapp.databinding.LayoutDialogAccountRenameBinding
import utils.ScreenUtils

/**
 * 重命名账号弹窗
 *
 */
class RenameAccountDialog(context: Context) : Dialog(context) {
  private lateinit var binding: LayoutDialogAccountRenameBinding

  /**
   * This is read only in onCreate, so it must be set before the dialog is first shown.
   */
  var accountName = ""

  var listener: RenameListener? = null

  override fun onCreate(bundle: Bundle?) {
    super.onCreate(bundle)
    requestWindowFeature(Window.FEATURE_NO_TITLE)
    binding = LayoutDialogAccountRenameBinding.inflate(layoutInflater)
    setContentView(binding.root)

    val window = window
    window?.let { win ->
      win.attributes = win.attributes?.apply {
        width = (ScreenUtils.getScreenWidth(win.context) * 0.80833334f).toInt()
      }

      win.setBackgroundDrawable(
        ResourcesCompat.getDrawable(
          win.context.resources,
          android.R.color.transparent, null
        )
      )
    }

    binding.tvCancel.setOnClickListener {
      dismiss()
      listener?.onCancel()
    }
    binding.tvDelete.setOnClickListener {
      // The text is passed on as typed, without trimming.
      val name = binding.etName.text.toString()
      listener?.onRename(name)
      dismiss()
    }
    // The name is set before the watcher is added, so filling it in does not run the watcher; the
    // button's enabled state changes only on the first edit.
    binding.etName.setText(accountName)
    binding.etName.addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(s: Editable?) {
        // Blank means empty or whitespace only, so "  " disables the button.
        binding.tvDelete.isEnabled = !s?.toString().isNullOrBlank()
      }

      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

      }

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

      }

    })
  }

  companion object {
    const val DEFAULT_VALUE = 0
  }

  interface RenameListener {
    fun onRename(name: String)

    fun onCancel()
  }
}
