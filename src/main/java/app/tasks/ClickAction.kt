/*
 * Handles a click according to kind: kind 0 passes both objects and the view to a static helper,
 * and any other kind dismisses a popup and then shows a WebFragment's web content.
 */
package app.tasks

import android.view.View
import android.widget.PopupWindow

import com.inmobi.media.c8_2
import com.inmobi.media.o8_2
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.WebFragment

class ClickAction(val kind: Int, val first: Any?, val second: Any?) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> o8_2.a(first as o8_2?, second as c8_2?, view)
            else -> {
                val popup = first as PopupWindow
                val fragment = second as WebFragment
                WebFragment.Companion
                popup.dismiss()
                fragment.setWebVisible(true)
            }
        }
    }
}
