package app.country.handlers

import android.content.Context
import app.helper.CountryCache
import app.helper.CountryDataLoader
import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.country.CountryViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetCountryListCoroutine(private val model: CountryViewModel, private val context: Context) {
    // Uses the cached list when there is one, otherwise loads it on the IO dispatcher.
    suspend operator fun invoke() {
        // The loader runs on the IO dispatcher and writes the cache. Its result is assigned after
        // returning to the caller's context.
        model.countries.value =
            CountryCache.countryList ?: withContext(Dispatchers.IO) { CountryDataLoader(context).load() }
    }
}
