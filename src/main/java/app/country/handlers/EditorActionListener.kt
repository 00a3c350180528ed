/*
 * Editor action listener that hides the activity's keyboard when the Done action fires.
 */
package app.country.handlers

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.country.CountryActivity

class EditorActionListener(private val activity: CountryActivity) :
    TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            activity.hideKeyboard()
        }
        // True is returned for every action id, so the event counts as handled even when it is not
        // Done.
        return true
    }

}
