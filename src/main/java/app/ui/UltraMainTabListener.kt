/*
 * Keeps the main screen's header in step with a three-tab TabLayout. Selecting or reselecting a
 * tab bolds its label, sets the title and the close icon's visibility for that position, and logs
 * an entry event for positions 1 and 2. Position 1 also has the pager's item 1, if it is a
 * StatusSaverFragment, check its permission through the activity's document tree launcher.
 * Unselecting a tab sets the label to the unselected color and applies that tab's own title and
 * icon. Material TabLayout dispatches unselect before select, so the newly selected tab's header
 * settings are the ones that remain.
 */
package app.ui

import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.tabs.TabLayout
import com.whatscan.web.scanner.dual.app.velrabex.R
import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.UltraMainActivity
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.StatusSaverFragment
import analytics.AnalyticsLogger

class UltraMainTabListener(val activity: UltraMainActivity) : TabLayout.OnTabSelectedListener {

	override fun onTabReselected(tab: TabLayout.Tab?) {
		// The label is looked up in the tab's customView, so each tab needs a custom view that
		// holds tab_item_text, or !! throws.
		val tabItemText: TextView = tab?.customView?.findViewById(R.id.tab_item_text)!!
		tabItemText.setTextColor(Color.parseColor("#FF21243D"))
		tabItemText.typeface = ResourcesCompat.getFont(activity, R.font.asap_bold)
		val position: Int? = tab?.position
		// The nested checks send 0 to chat tools, 1 to status saver with the close icon shown, and
		// 2 to the web scanner. Any other position only restyles the label.
		if (position == null || position != 0) {
			if (position == null || position != 1) {
				if (position != null && position == 2) {
					AnalyticsLogger.logEvent("enter_web_tab")
					UltraMainActivity.bindingOf(activity).closeIcon.visibility = View.GONE
					activity.binding.titleText.text = activity.getString(R.string.web_scanner)
				}
			} else {
				AnalyticsLogger.logEvent("enter_SS")
				// The is check comes before the cast, so if item 1 is another type, the permission
				// check is skipped but the title still changes.
				if (activity.mPagerAdapter
                        .getItem(1) is StatusSaverFragment
				) {
					(activity.mPagerAdapter
                        .getItem(1) as StatusSaverFragment).checkWAPermission(null, activity.documentTreeLauncher)
				}
				activity.binding.closeIcon.visibility = View.VISIBLE
				activity.binding.titleText.text = activity.getString(R.string.status_saver)
			}
		} else {
			UltraMainActivity.bindingOf(activity).closeIcon.visibility = View.GONE
			activity.binding.titleText.text = activity.getString(R.string.chat_tools)
		}
	}

	/**
	 * Follows the same steps as onTabReselected, e.g. selecting position 1 logs enter_SS, shows
	 * closeIcon and sets the status_saver title.
	 */
	override fun onTabSelected(tab: TabLayout.Tab?) {
		val tabItemText: TextView = tab?.customView?.findViewById(R.id.tab_item_text)!!
		tabItemText.setTextColor(Color.parseColor("#FF21243D"))
		tabItemText.typeface = ResourcesCompat.getFont(activity, R.font.asap_bold)
		val position: Int? = tab?.position
		if (position == null || position != 0) {
			if (position == null || position != 1) {
				if (position != null && position == 2) {
					AnalyticsLogger.logEvent("enter_web_tab")
					UltraMainActivity.bindingOf(activity).closeIcon.visibility = View.GONE
					activity.binding.titleText.text = activity.getString(R.string.web_scanner)
				}
			} else {
				AnalyticsLogger.logEvent("enter_SS")
				if (activity.mPagerAdapter
                        .getItem(1) is StatusSaverFragment
				) {
					(activity.mPagerAdapter
                        .getItem(1) as StatusSaverFragment).checkWAPermission(null, activity.documentTreeLauncher)
				}
				activity.binding.closeIcon.visibility = View.VISIBLE
				activity.binding.titleText.text = activity.getString(R.string.status_saver)
			}
		} else {
			UltraMainActivity.bindingOf(activity).closeIcon.visibility = View.GONE
			activity.binding.titleText.text = activity.getString(R.string.chat_tools)
		}
	}

	/**
	 * Unlike the two callbacks above, this one logs no analytics and makes no permission check.
	 */
	override fun onTabUnselected(tab: TabLayout.Tab?) {
		val position: Int? = tab?.position
		val tabItemText: TextView = tab?.customView?.findViewById(R.id.tab_item_text)!!
		tabItemText.setTextColor(Color.parseColor("#FF90919E"))
		// The font stays asap_bold here, so only the color marks the tab as unselected.
		tabItemText.typeface = ResourcesCompat.getFont(activity, R.font.asap_bold)
		if (position == null || position != 0) {
			if (position == null || position != 1) {
				if (position != null && position == 2) {
					UltraMainActivity.bindingOf(activity).closeIcon.visibility = View.GONE
					UltraMainActivity.bindingOf(activity).titleText.text = activity.getString(R.string.web_scanner)
				}
			} else {
				UltraMainActivity.bindingOf(activity).closeIcon.visibility = View.VISIBLE
				UltraMainActivity.bindingOf(activity).titleText.text = activity.getString(R.string.status_saver)
			}
		} else {
			UltraMainActivity.bindingOf(activity).closeIcon.visibility = View.GONE
			UltraMainActivity.bindingOf(activity).titleText.text = activity.getString(R.string.chat_tools)
		}
	}
}
