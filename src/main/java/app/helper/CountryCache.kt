package app.helper

import countries.CountryInfo

/**
 * The loaded country list, kept for the life of the process, and the country last picked in the
 * country screen ([selectedCountry], read and written under [dataLock]).
 */
object CountryCache {
    @JvmField
    val dataLock = Any()

    @JvmField
    var countryList: ArrayList<CountryInfo>? = null

    @JvmField
    var selectedCountry: CountryInfo? = null
}
