/*
 * After each edit, trims the search text and runs the country search in a coroutine on the main
 * dispatcher of the country screen's view model, so the search is cancelled when that model is
 * cleared.
 */
package app.country.handlers

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.viewModelScope
import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.country.CountryActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Filters the country list on each change of the search text (an empty text shows all). */
class SearchTextWatcher(private val activity: CountryActivity) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        val model = activity.viewModel
        // A null text searches with an empty query.
        val query = s?.toString()?.trim() ?: ""
        model.viewModelScope.launch(Dispatchers.Main) {
            SearchCountryCoroutine(model, query)()
        }
    }
}
