/*
 * Styles the kaomoji screen's tabs by selection state. A selected or reselected tab gets the bold
 * font at 18sp, the selected text color and a selected icon. An unselected tab goes back to the
 * medium font at 16sp, the other color and a cleared icon state.
 */
package app.ui

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.tabs.TabLayout
import com.whatscan.web.scanner.dual.app.velrabex.R
import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.KaomojiActivity

class KaomojiTabListener(val activity: KaomojiActivity) : TabLayout.OnTabSelectedListener {

	/**
	 * Reselecting a tab reapplies the selected look, so tapping the current tab keeps its styling.
	 */
	override fun onTabReselected(tab: TabLayout.Tab?) {
		// Each callback finds both views in tab.view, so a null tab or a view without
		// tab_item_text or image makes !! throw.
		val text: TextView = tab?.view?.findViewById(R.id.tab_item_text)!!
		
		text.typeface = ResourcesCompat.getFont(activity, R.font.asap_bold)
		text.textSize = 18f
		text.setTextColor(Color.parseColor("#FF21243D"))
		val icon: ImageView = tab?.view?.findViewById(R.id.image)!!
		icon.isSelected = true
	}

	override fun onTabSelected(tab: TabLayout.Tab?) {
		val text: TextView = tab?.view?.findViewById(R.id.tab_item_text)!!
		val icon: ImageView = tab?.view?.findViewById(R.id.image)!!
		icon.isSelected = true
		text.typeface = ResourcesCompat.getFont(activity, R.font.asap_bold)
		text.textSize = 18f
		text.setTextColor(Color.parseColor("#FF21243D"))
	}

	override fun onTabUnselected(tab: TabLayout.Tab?) {
		val text: TextView = tab?.view?.findViewById(R.id.tab_item_text)!!
		text.typeface = ResourcesCompat.getFont(activity, R.font.asap_medium)
		text.textSize = 16f
		text.setTextColor(Color.parseColor("#FF4D5064"))
		val icon: ImageView = tab?.view?.findViewById(R.id.image)!!
		icon.isSelected = false
	}
}
