// Stands in for PermissionX's PermissionBuilder under its shrunk name app.scan.callback.w_2: g is
// showHandlePermissionDialog; hands on to the real builder.
package app.scan.callback

import com.permissionx.guolindev.request.PermissionBuilder

class w_2(private val builder: PermissionBuilder) {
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
