/*
 * Click listener with two roles, chosen by which constructor builds it. The untyped owner and
 * payload fields are cast back in onClick according to mode. In mode 0, a media item's position
 * and file go to the adapter's listener as a long click. In mode 1, the listener starts the
 * WebFragment's first download, logs it, closes the confirming dialog and tells the host activity.
 */
package app.listeners

import android.app.Dialog
import android.view.View
import analytics.AnalyticsLogger
import app.media.MediaFile
import com.velrabex.whatsappweb.scanner.dualapp.adapter.RvMediaAdapter
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.WebFragment

class ActionClickListener : View.OnClickListener {
    private val mode: Int
    private val position: Int
    private val owner: Any
    private val payload: Any

    constructor(adapter: RvMediaAdapter, position: Int, mediaFile: MediaFile) {
        mode = 0
        this.position = position
        this.owner = adapter
        this.payload = mediaFile
    }

    constructor(
        position: Int, dialog: Dialog, fragment: WebFragment
    ) {
        mode = 1
        this.position = position
        this.owner = fragment
        this.payload = dialog
    }

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                owner as RvMediaAdapter
                payload as MediaFile
                // When the adapter has no listener, the click does nothing.
                owner.listener?.onItemLongClick(position, payload)
            }

            else -> {
                owner as WebFragment
                payload as Dialog
                owner.startFirstDownload()
                AnalyticsLogger.logEvent("firstdownload_ok_click", "check")
                payload.dismiss()
                // Only hosts that implement the callback are told about the confirmed download
                owner.activity.let { if (it is WebFragment.WebFragmentHost) it else null }
                    .let { it?.onDownloadConfirmed(position) }
            }
        }
    }
}
