package app.permission

import android.content.DialogInterface
import com.applovin.impl.mediation.debugger.ui.a.a_2
import com.permissionx.guolindev.request.PermissionBuilder

// Dismiss listener that dispatches on the kind passed in
class PermissionDialogDismissListener(
    val b: Any,
    val a: Int
) : DialogInterface.OnDismissListener {

    /**
     * Kind 0 hands the dismiss to a_2; every other kind clears the PermissionBuilder's current
     * dialog.
     */
    override fun onDismiss(di: DialogInterface?) {
        when (a) {
            0 -> a_2.c(b as a_2, di)
            else -> (b as PermissionBuilder).currentDialog = null
        }
    }
}
