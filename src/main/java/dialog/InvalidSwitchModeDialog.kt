/*
 * Sets up the switch-mode tips dialog with fixed invalid-mode title, subtitle and basic-mode text,
 * and attaches the given listener when it is built.
 */
package dialog

import android.content.Context
import com.whatscan.web.scanner.dual.app.velrabex.R

class InvalidSwitchModeDialog(
    context: Context,
    listener: SwitchModeTipsDialog.SwitchModeListener,
) : SwitchModeTipsDialog(
    context,
    R.string.request_switch_mode_title_invalid,
    R.string.request_switch_mode_subtitle_invalid,
    R.string.request_switch_mode_text_basic
){
    init {
        this.listener=listener
    }
}
