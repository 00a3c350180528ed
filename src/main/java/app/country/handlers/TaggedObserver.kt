/*
 * Observer shared by two screens: it passes a country list to the country adapter, or refills an
 * image fragment's media list from emitted WebMediaData.
 */
package app.country.handlers

import androidx.lifecycle.Observer
import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.country.CountryActivity
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.ImageFragment
import com.velrabex.whatsappweb.scanner.dualapp.data.WebMediaData
import countries.CountryInfo
import provider.CountryProvider

// The tag selects the target: 0 is the country screen, anything else the image fragment.
class TaggedObserver(private val tag: Int, private val target: Any) : Observer<Any> {
    override fun onChanged(t: Any?) {
        when (tag) {
            // The casts are unchecked, so a target or value of another type throws
            // ClassCastException.
            0 -> (target as CountryActivity).mAdapter.setCountries(t as ArrayList<CountryInfo>)
            else -> {
                val fragment = target as ImageFragment
                // A null list (no images) shows the empty view in place of the rows.
                val files = t as List<WebMediaData>?
                if (files == null) {
                    fragment.mAdapter.setEmptyView(fragment.createEmptyView())
                    fragment.getMediaData().clear()
                    fragment.mAdapter.notifyDataSetChanged()
                } else {
                    // An empty list also shows the empty view, but unlike null it still reaches
                    // the selection update below.
                    if (files.isEmpty()) {
                        fragment.mAdapter.setEmptyView(fragment.createEmptyView())
                    }
                    // The fragment's list is cleared and refilled in place before
                    // notifyDataSetChanged, so the adapter redraws from the new contents.
                    fragment.getMediaData().clear()
                    fragment.getMediaData().addAll(files)
                    fragment.mAdapter.notifyDataSetChanged()
                    // The selection update runs only when the hosting activity implements
                    // CountryProvider; otherwise it is skipped.
                    val provider = fragment.activity as? CountryProvider
                    provider?.let { fragment.onSelectionUpdated(it.currentTabType) }
                }
            }
        }
    }

}
