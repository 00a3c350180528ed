/*
 * Full-screen dialog with a transparent background that shows a title, subtitle and mode name from
 * string resources passed in at construction, and reports outcomes through an optional listener.
 * The binding only exists after onCreate, which runs when the dialog is first shown. Confirm calls
 * onConfirm but does not dismiss; any dismissal calls onCancel.
 */
package dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.res.ResourcesCompat
import com.velrabex.whatsappweb.scanner.dualapp.databinding.DialogRequestSwitchModeTipsBinding

open class SwitchModeTipsDialog(
    context: Context,
    val titleRes: Int,
    val subtitleRes: Int,
    val textRes: Int,
) : Dialog(context) {

    lateinit var binding: DialogRequestSwitchModeTipsBinding
    /**
     * Read only at click or dismiss time, so it can be set any time before the user acts; null
     * means no callbacks.
     */
    var listener: SwitchModeListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        binding = DialogRequestSwitchModeTipsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        window?.apply {
            val params = attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            attributes = params
            setBackgroundDrawable(ResourcesCompat.getDrawable(context.resources, android.R.color.transparent, null))
        }

        binding.title.setText(titleRes)
        binding.subtitle.setText(subtitleRes)
        binding.modeName.setText(textRes)

        binding.confirm.setOnClickListener {
            listener?.onConfirm(this@SwitchModeTipsDialog)
        }

        // If an onConfirm handler dismisses the dialog, onCancel follows onConfirm.
        setOnDismissListener {
            listener?.onCancel(this@SwitchModeTipsDialog)
        }
    }

    companion object {
        const val NONE = 0
    }

    interface SwitchModeListener {
        fun onConfirm(dialog: SwitchModeTipsDialog)
        fun onCancel(dialog: SwitchModeTipsDialog)
    }
}
