/*
 * Keeps the survey dialog's answer in step with the feedback field: after each edit it updates the
 * submit button's selected state, stores the text and notifies the dialog's listener.
 */
package dialog

import android.text.Editable
import android.text.TextWatcher
import com.velrabex.whatsappweb.scanner.dualapp.ui.dialog.SurveyDialog

class SurveyTextWatcher(
    val dialog: SurveyDialog
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // Reason 6 is only selectable once some feedback text has been typed
        dialog.binding.submit.isSelected =
            dialog.answer.reason != 6 || (s != null && !s.isBlank())

        dialog.answer.txtFeedback = s.toString()
        dialog.listener?.onSurveyChanged(dialog.answer)
    }
}
