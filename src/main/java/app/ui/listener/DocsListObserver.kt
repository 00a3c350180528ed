/*
 * Refreshes the documents list when the observed value changes. A null value or an empty list
 * installs the fragment's empty view. The backing list is then cleared, and for a non-null value
 * refilled, before the adapter is told to redraw.
 */
package app.ui.listener

import androidx.lifecycle.Observer
import provider.CountryProvider
import com.velrabex.whatsappweb.scanner.dualapp.data.WebMediaData
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.DocsFragment

class DocsListObserver(
    private val fragment: DocsFragment
) : Observer<Any?> {

  override fun onChanged(t: Any?) {
    val list = t as List<*>?

    if (list == null) {
      fragment.mAdapter.setEmptyView(fragment.createEmptyView())
      fragment.getMediaData().clear()
      fragment.mAdapter.notifyDataSetChanged()
    } else {
      if (list.isEmpty()) {
        fragment.mAdapter.setEmptyView(fragment.createEmptyView())
      }
      fragment.getMediaData().clear()
      fragment.getMediaData().addAll(list as Collection<WebMediaData>)
      fragment.mAdapter.notifyDataSetChanged()

      val activity = fragment.activity
      val provider = activity as? CountryProvider
      // Only a non-null list, in a host that is a CountryProvider, passes the host's current tab
      // type on to the fragment.
      provider?.let {
        fragment.onSelectionUpdated(it.currentTabType)
      }
    }
  }
}
