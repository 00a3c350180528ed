/*
 * Pairs a country's name with its digits-only calling code; readAll loads the bundled JSON list in
 * file order, and the getters return the same two values under other names.
 */
package countries

import android.content.Context
import org.json.JSONArray
import org.json.JSONException
import java.io.IOException

/** A country with its calling code (digits only, e.g. "86"). */
class CountryInfo(val englishName: String, val phoneCode: String) {
    val name: String get() = englishName
    val code: String get() = phoneCode
    /**
     * Prefixes the stored digits, so a code of "86" reads as "+86".
     */
    val dialCode: String get() = "+$phoneCode"

    companion object {
        /** The bundled list: a JSON array of {"name": ..., "code": ...}. */
        const val ASSET = "countries.json"

        @JvmStatic
        @Throws(IOException::class, JSONException::class)
        fun readAll(context: Context): ArrayList<CountryInfo> {
            // The whole asset is read into memory; a missing asset throws IOException, and an
            // entry without "name" or "code" throws JSONException from getString.
            val text = context.assets.open(ASSET).bufferedReader().use { it.readText() }
            val array = JSONArray(text)
            val list = ArrayList<CountryInfo>(array.length())
            for (i in 0 until array.length()) {
                val item = array.getJSONObject(i)
                list.add(CountryInfo(item.getString("name"), item.getString("code")))
            }
            return list
        }
    }
}
