package app.chat

import androidx.lifecycle.Observer
import com.velrabex.whatsappweb.scanner.dualapp.data.WebMediaData
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.VideoFragment
import provider.CountryProvider

/**
 * Tag 1: the video page's list observer. A null or empty list shows the empty view in place of
 * the rows; a list replaces the page's items, and the selection is refreshed for the host's page
 * in view.
 */
class ChangeObserver(private val fragment: VideoFragment, private val tag: Int) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        if (tag != 1) return
        val files = t as List<*>?
        if (files == null || files.isEmpty()) {
            fragment.mAdapter.setEmptyView(fragment.emptyViewImpl)
            if (files == null) {
                fragment.getMediaData().clear()
                fragment.mAdapter.notifyDataSetChanged()
                return
            }
        }
        @Suppress("UNCHECKED_CAST")
        val items = files as List<WebMediaData>
        fragment.getMediaData().clear()
        fragment.getMediaData().addAll(items)
        fragment.mAdapter.notifyDataSetChanged()
        (fragment.activity as? CountryProvider)?.let { fragment.onSelectionUpdated(it.currentTabType) }
    }
}
