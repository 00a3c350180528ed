package mode

import android.app.Activity
import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.UltraMainActivity
import prefs.PrefsHelper

/**
 * The account screens' web mode: [init] reads the stored mode into the shared state that the web
 * chat's container reads ([UltraMainActivity.modeStateHolder]), since an account process never
 * opens the main screen.
 */
class ModeSource(owner: Any) {
    fun init(activity: Activity) {
        val state = UltraMainActivity.modeStateHolder
        state.end = PrefsHelper.getInt(activity, 0, "WEB_MODE_DEFAULT")
        state.start = PrefsHelper.getInt(activity, state.end, "WEB_MODE")
    }
}
