package app.country.handlers

import app.helper.CountryCache
import com.velrabex.whatsappweb.scanner.dualapp.adapter.RvCountryAdapter
import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.country.CountryActivity
import countries.CountryInfo

/**
 * A country picked in the list: it is kept in [CountryCache.selectedCountry] under its lock, and
 * the picker closes with result 11, which the direct chat screen reads.
 */
class CountryClickListener(private val activity: CountryActivity) :
    RvCountryAdapter.OnCountrySelectListener {

    override fun onCountrySelected(country: CountryInfo?) {
        synchronized(CountryCache.dataLock) {
            CountryCache.selectedCountry = country
        }
        activity.setResult(RESULT_SELECTED)
        activity.finish()
    }

    companion object {
        const val RESULT_SELECTED = 11
    }
}
