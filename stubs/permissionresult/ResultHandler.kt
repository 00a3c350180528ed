// Stand-in for the activity-result handler of PermissionX's InvisibleFragment and its postForResult,
// both private in the served library: postForResult runs the handler on the main thread; the
// handler has no public library call to hand the result on to, so it does nothing.
package permissionresult

import android.os.Handler
import android.os.Looper
import com.permissionx.guolindev.request.InvisibleFragment

class ResultHandler(fragment: InvisibleFragment) : Runnable {
    override fun run() {
    }
}

fun InvisibleFragment.postForResult(handler: ResultHandler) {
    Handler(Looper.getMainLooper()).post(handler)
}
