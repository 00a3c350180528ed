/*
 * Filters the view model's country list by a fixed query on the IO dispatcher and publishes the
 * matches as searchResults.
 */
package app.country.handlers

import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.country.CountryViewModel
import countries.CountryInfo
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchCountryCoroutine(private val model: CountryViewModel, private val query: String) {
    // An empty query yields the full list; otherwise matches on name or phone code.
    suspend operator fun invoke() {
        // The !! throws if the query is empty and countries holds no value yet; a non-empty query
        // then gives an empty list.
        model.searchResults.value = withContext(Dispatchers.IO) {
            if (!query.isNotEmpty()) model.countries.value else {
                // Names are lowercased with the default locale on both sides, so "ger" finds
                // "Germany"; phone codes use a case-sensitive substring test.
                ArrayList<CountryInfo>().also { filtered ->
                    model.countries.value?.forEach { c ->
                        if (c.englishName.lowercase(Locale.getDefault())
                                .contains(query.lowercase(Locale.getDefault())) || c.phoneCode.contains(query)
                        ) filtered.add(c)
                    }
                }
            }
        }!!
    }
}
