/*
 * Forwards a tap on a country row to the adapter's listener as the chosen CountryInfo, and does
 * nothing when no listener is set.
 */
package app.listeners

import android.view.View
import countries.CountryInfo
import com.velrabex.whatsappweb.scanner.dualapp.adapter.RvCountryAdapter

class CountryClickListener(
    private val adapter: RvCountryAdapter,
    position: Int,
    private val country: CountryInfo
) : View.OnClickListener {

    override fun onClick(v: View?) {
        adapter.listener?.onCountrySelected(country)
    }
}
