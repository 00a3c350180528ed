package dialog

import android.content.Context
import com.whatscan.web.scanner.dual.app.velrabex.R

/** Offers the switch back to advanced mode when a newer advanced page script is out. */
class SwitchAdvancedModeDialog(context: Context, listener: SwitchModeTipsDialog.SwitchModeListener) :
    SwitchModeTipsDialog(
        context,
        R.string.request_switch_mode_title_advanced,
        R.string.request_switch_mode_subtitle_advanced,
        R.string.request_switch_mode_text_advanced
    ) {
    init {
        this.listener = listener
    }
}
