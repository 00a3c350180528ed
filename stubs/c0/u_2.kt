// Stands in for PermissionX's PermissionMediator and PermissionBuilder under the shrunk name c0.u_2:
// a is permissions(...), q and r the explain-reason and forward-to-settings callbacks, e is
// request(...); hands on to the real PermissionX.
package c0

import androidx.fragment.app.FragmentActivity
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.callback.ExplainReasonCallback
import com.permissionx.guolindev.callback.ForwardToSettingsCallback
import com.permissionx.guolindev.callback.RequestCallback

class u_2(private val activity: FragmentActivity, private val kind: Int) {
    private var permissions: Array<out String> = emptyArray()

    @JvmField
    var q: Any? = null

    @JvmField
    var r: Any? = null

    fun a(vararg permissions: String): u_2 {
        this.permissions = permissions
        return this
    }

    fun e(callback: Any?) {
        val builder = PermissionX.init(activity).permissions(*permissions)
        (q as? ExplainReasonCallback)?.let { builder.onExplainRequestReason(it) }
        (r as? ForwardToSettingsCallback)?.let { builder.onForwardToSettings(it) }
        builder.request(callback as? RequestCallback ?: RequestCallback { _, _, _ -> })
    }
}
