/*
 * Handles top bar taps on the web screen. Type 0 opens a referral for one of two packages, picked
 * by shouldUseStatusSuit and tagged with a source label. Every other type opens the current URL
 * through LinkOpener.openSecondary.
 */
package app.ui.listener

import android.view.View
import common.CommonUtils
import web.dialog.LinkOpener
import com.velrabex.whatsappweb.scanner.dualapp.ad.InternalReferralView
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.WebFragment

class WebFragmentTopBarListener(
    private val fragment: WebFragment,
    private val type: Int
) : View.OnClickListener {

    companion object {
        const val TYPE_MENU_PANEL = 0
    }

    override fun onClick(v: View) {
        when (type) {
            TYPE_MENU_PANEL -> {
                // Without a host activity, the referral tap does nothing.
                val activity = fragment.activity ?: return
                CommonUtils.launchReferral(
                    activity,
                    if (fragment.shouldUseStatusSuit())
                        InternalReferralView.STATUS_SUIT.packageName
                    else
                        InternalReferralView.RECOVERY_SUIT.packageName,
                    "05web_topbar"
                )
            }
            else -> {
                LinkOpener.openSecondary(fragment.currentUrl())
            }
        }
    }
}
