/*
 * Observer that takes each emitted value as a list of CountryInfo and passes it to the country
 * screen's adapter.
 */
package app.country.handlers

import androidx.lifecycle.Observer
import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.country.CountryActivity
import countries.CountryInfo

class CountryListObserver(private val activity: CountryActivity) : Observer<Any> {
    override fun onChanged(t: Any?) {
        // The cast is unchecked.
        activity.mAdapter.setCountries(t as ArrayList<CountryInfo>)
    }
}
