/*
 * Handles taps on the copy and share buttons of a quote row. Share sends the row's text through an
 * ACTION_SEND chooser, and copy puts it on the clipboard as plain text and shows a toast. Both log
 * an analytics event named by the category given at construction. Taps on any other child view do
 * nothing.
 */
package app.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.whatscan.web.scanner.dual.app.velrabex.R
import com.velrabex.whatsappweb.scanner.dualapp.adapter.QuotesDetailAdapter
import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.QuotesDetailActivity
import analytics.AnalyticsTracker
import toast.ToastUtils

class QuotesDetailClickListener(
    val activity: QuotesDetailActivity,
    val adapter: QuotesDetailAdapter<*>,
    val category: Int
) :
	OnItemChildClickListener {

	override fun onItemChildClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
		val id: Int = view.id
		var quote: String?
		var clip: ClipData
		var clipboardManager: ClipboardManager
		if (id != R.id.quotes_copy) {
			if (id == R.id.quotes_share) {
				// getItem(position) supplies the text of the tapped row, which becomes the
				// EXTRA_TEXT of the share intent.
				quote = adapter.getItem(position)
				val shareIntent: Intent = Intent()
				shareIntent.setAction(Intent.ACTION_SEND)
				shareIntent.setType("text/plain")
				shareIntent.putExtra(Intent.EXTRA_TEXT, quote)
				// The chooser opens only when some activity can handle a plain-text send, but the
				// share event below is logged either way.
				if (shareIntent.resolveActivity(activity.packageManager) != null) {
					activity.startActivity(Intent.createChooser(shareIntent, activity.resources.getString(R.string.share_to)))
				}
				// category maps 1 to 6 onto a label, e.g. 3 logs share "love", and any other value
				// logs nothing.
				when (category) {
					1 -> AnalyticsTracker.trackShare("awesome")
					2 -> AnalyticsTracker.trackShare("dreams")
					3 -> AnalyticsTracker.trackShare("love")
					4 -> AnalyticsTracker.trackShare("crazy")
					5 -> AnalyticsTracker.trackShare("funny")
					6 -> AnalyticsTracker.trackShare("success")
				}
			}
		} else {
			// Copy logs its event before touching the clipboard, while share logs only after the
			// chooser has been started.
			when (category) {
				1 -> AnalyticsTracker.trackCopy("awesome")
				2 -> AnalyticsTracker.trackCopy("dreams")
				3 -> AnalyticsTracker.trackCopy("love")
				4 -> AnalyticsTracker.trackCopy("crazy")
				5 -> AnalyticsTracker.trackCopy("funny")
				6 -> AnalyticsTracker.trackCopy("success")
			}
			clipboardManager = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
			quote = adapter.getItem(position)
			// The clip label is the fixed text "label", and only the quote varies.
			clip = ClipData.newPlainText("label", quote)
			clipboardManager.setPrimaryClip(clip)
			ToastUtils.showToast(activity.resources.getString(R.string.copied), Toast.LENGTH_SHORT)
		}
	}
}
