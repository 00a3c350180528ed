package com.applovin.impl.mediation.debugger.ui.testmode

import android.view.View
import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.VideoGuideActivity

/**
 * Click listener of the app's screens; [a] picks the handler, [b] is the object it acts on.
 * 4: the video guide's magnify area shows the video full screen in landscape; the next back press
 * returns to the portrait card (VideoGuideActivity.onBackPressed).
 */
class d_2(@JvmField val b: Any, @JvmField val a: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (a) {
            4 -> {
                val activity = b as VideoGuideActivity
                activity.exitOnBack = false
                // A portrait-locked screen turns to landscape (0) and onConfigurationChanged lays
                // the video out; otherwise the full-screen layout is applied in place.
                if (VideoGuideActivity.portraitLocked) {
                    activity.requestedOrientation = 0
                } else {
                    activity.applyVideoLayout(false, false)
                }
            }
        }
    }
}
