/*
 * Dispatches one of four web-screen button actions chosen by kind: scanning the loaded page for
 * status media, opening the saved-files screen, forwarding to the fragment's action-button
 * handler, or launching a referral. Kinds 0 and 1 log an analytics event first, and the last
 * branch serves every kind above 2.
 */
package app.ui.listener

import android.view.View
import analytics.AnalyticsLogger
import com.velrabex.whatsappweb.scanner.dualapp.ad.InternalReferralView
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.WebFragment
import common.CommonUtils
import java.util.Objects

class WebFragmentActionListener(
    val fragment: WebFragment,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {

            0 -> {
                // webContainer must be set or this throws; a missing agentWeb or webView only
                // skips the script through the safe calls.
                val container = fragment.webContainer!!
                AnalyticsLogger.logEvent("download_status")
                Objects.toString(container.agentWeb?.webCreator?.webView)
                // The script visits each element with class _2pktu and passes the src of its first
                // img and of its first video, when present, to parser.findStatusImgSrc and
                // parser.findStatusVideoSrc.
                container.agentWeb?.webCreator?.webView?.loadUrl(
                        "javascript:(\n" +
                                "    function() {\n" +
                                "        var elements = document.getElementsByClassName('_2pktu');\n" +
                                "        if (elements.length > 0) {\n" +
                                "            for (var i=0; i<elements.length; i++) {\n" +
                                "                var e = elements[i];\n" +
                                "                var childrenImg = e.getElementsByTagName(\"img\");\n" +
                                "                if (childrenImg.length > 0) {\n" +
                                "                    parser.findStatusImgSrc(childrenImg[0].getAttribute(\"src\"));\n" +
                                "                }\n" +
                                "                var childrenVideo = e.getElementsByTagName(\"video\");\n" +
                                "                if (childrenVideo.length > 0) {\n" +
                                "                    parser.findStatusVideoSrc(childrenVideo[0].getAttribute(\"src\"));\n" +
                                "                }\n" +
                                "            }\n" +
                                "        }\n" +
                                "    }\n" +
                                ")()")
            }

            1 -> {
                AnalyticsLogger.logEvent("enter_saved_files")

                val hostActivity = fragment.getActivity();
                if (hostActivity != null) {
                    // Navigation happens only when the host activity implements
                    // WebFragment.WebFragmentHost; otherwise the tap just logs the event.
                    if (hostActivity is WebFragment.WebFragmentHost) {
                        hostActivity.navigateTo(0);
                    }
                }
            }

            2 -> {
                fragment.onActionButtonClick();
            }


            else -> {
                val mAct = fragment.getActivity();
                // Nothing is launched once the fragment has no activity.
                if (mAct != null) {
                    CommonUtils.launchReferral(mAct, InternalReferralView.RECOVERY_SUIT.packageName, "05web_home");
                }
            }
        }
    }
}
