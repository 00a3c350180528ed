package app.ui

import android.content.pm.ActivityInfo
import android.view.View
import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.VideoGuideActivity

/**
 * Click listener of the video guide; [kind] picks the handler, [target] is the object it acts on.
 * 4: the video guide's magnify area shows the video full screen in landscape; the next back press
 * returns to the portrait card (VideoGuideActivity.onBackPressed).
 */
class VideoGuideMagnifyListener(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            4 -> {
                val activity = target as VideoGuideActivity
                activity.exitOnBack = false
                // A portrait-locked screen turns to landscape and onConfigurationChanged lays
                // the video out; otherwise the full-screen layout is applied in place.
                if (VideoGuideActivity.portraitLocked) {
                    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                } else {
                    activity.applyVideoLayout(false, false)
                }
            }
        }
    }
}
