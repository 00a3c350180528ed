/*
 * Loads every country record, keeps one entry per name in ascending, case-sensitive name order,
 * and stores the sorted list in CountryCache before returning it. If reading fails with either
 * caught exception, the trace is printed and an empty list is still cached and returned.
 */
package app.helper

import android.content.Context
import countries.CountryInfo
import org.json.JSONException
import java.io.IOException
import java.util.TreeMap

class CountryDataLoader(private val context: Context) {

    fun load(): ArrayList<CountryInfo> {
        val countryList: MutableList<CountryInfo> = ArrayList()

        try {
            countryList.addAll(CountryInfo.readAll(context))
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // Sort countries by name using TreeMap
        val sortedMap = TreeMap<String, CountryInfo>(Comparator<String> { first, second -> first.compareTo(second) })
        for (country in countryList) {
            // Duplicate names collapse, so a later country with the same name replaces the earlier
            // one: two entries named "X" yield a single "X".
            sortedMap[country.name] = country
        }

        val countries = ArrayList(sortedMap.values)
        CountryCache.countryList = countries
        return countries
    }

}
