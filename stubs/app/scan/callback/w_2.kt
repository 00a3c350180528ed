// Stands in for PermissionX's PermissionBuilder under its shrunk name app.scan.callback.w_2: g is
// showHandlePermissionDialog and dialog its currentDialog; hands on to the real builder.
package app.scan.callback

import android.app.Dialog
import com.permissionx.guolindev.request.PermissionBuilder

class w_2(private val builder: PermissionBuilder) {
    var dialog: Dialog?
        get() = builder.currentDialog
        set(value) {
            builder.currentDialog = value
        }

    fun g(
        task: b_2,
        showReasonOrGoSettings: Boolean,
        permissions: List<*>,
        message: String,
        positiveText: String,
        negativeText: String,
    ) {
        builder.showHandlePermissionDialog(
            task, showReasonOrGoSettings, permissions.map { it as String }, message, positiveText, negativeText
        )
    }
}
