package dialog

import android.content.Context
import com.whatscan.web.scanner.dual.app.velrabex.R

/** Offers the switch to basic mode when a newer basic page script is out. */
class SwitchBasicModeDialog(context: Context, listener: SwitchModeTipsDialog.SwitchModeListener) :
    SwitchModeTipsDialog(
        context,
        R.string.request_switch_mode_title_basic,
        R.string.request_switch_mode_subtitle_basic,
        R.string.request_switch_mode_text_basic
    ) {
    init {
        this.listener = listener
    }
}
