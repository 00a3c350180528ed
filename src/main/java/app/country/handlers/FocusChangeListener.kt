/*
 * Copies the view's focus onto the search container's selected state, so the container can be
 * styled while focused.
 */
package app.country.handlers

import android.view.View
import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.country.CountryActivity

class FocusChangeListener(private val activity: CountryActivity) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        activity.binding.searchContainer.isSelected = hasFocus
    }

}
