/*
 * Name-entry dialog about 78% of the screen width, prefilled with initialText. Set initialText
 * before the dialog is first shown, because onCreate reads it only once. OK trims the input and,
 * only when the result is non-empty, reports it through onRename and then dismisses. Cancel
 * dismisses and then calls onCancel. A text watcher enables OK and shows the clear button to match
 * the input, and a focus listener keeps the cursor at the end.
 */
package dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.Window
import androidx.core.content.res.ResourcesCompat
import com.velrabex.whatsappweb.scanner.dualapp.databinding.LayoutDialogUserRenameBinding
import utils.ScreenUtils

class UserRenameDialog(context: Context) : Dialog(context) {

    lateinit var binding: LayoutDialogUserRenameBinding
    var listener: RenameListener? = null
    var initialText: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        binding = LayoutDialogUserRenameBinding.inflate(layoutInflater)
        setContentView(binding.root)

        window?.apply {
            val params = attributes
            // For example, a screen 1080 pixels wide gives a dialog 840 pixels wide.
            params?.width = (ScreenUtils.getScreenWidth() * 0.7777778f).toInt()
            attributes = params
            setBackgroundDrawable(ResourcesCompat.getDrawable(context.resources, android.R.color.transparent, null))
        }

       binding.ivClearText.setOnClickListener {
            binding.etName.setText("")
        }

        binding.tvCancel.setOnClickListener {
            dismiss()
            listener?.onCancel()
        }

        binding.tvOk.setOnClickListener {
            val newName = binding.etName.text.toString().trim()
            if (newName.isNotEmpty()) {
                listener?.onRename(newName)
                dismiss()
            }
        }

        // The text is set before the watcher is attached, so the prefill does not run it, and OK
        // and the clear button keep their inflated state until the first edit.
        binding.etName.setText(initialText)
        binding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Whitespace-only input disables OK, e.g. "  " trims to empty.
                binding.tvOk.isEnabled = s?.toString()?.trim().isNullOrEmpty().not()
                binding.ivClearText.visibility = if (s?.toString().isNullOrBlank()) View.GONE else View.VISIBLE
            }
        })

        binding.etName.onFocusChangeListener=RenameFocusListener(this)
        // Gaining focus triggers RenameFocusListener, which puts the cursor after the prefilled
        // text.
        binding.etName.requestFocus()
    }

    companion object {
        const val NONE = 0
    }

    interface RenameListener {
        fun onRename(newName: String)
        fun onCancel()
    }
}
