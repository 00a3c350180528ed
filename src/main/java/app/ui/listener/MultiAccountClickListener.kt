/*
 * Starts one of two account tasks on tap: kind 0 runs OpenAccountActivity1Task and any other kind
 * runs LaunchAccount5Task, each only when dual accounts are supported; otherwise the tap does
 * nothing.
 */
package app.ui.listener

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.MultiAccountFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 多账户点击监听器
 * 在主线程启动对应的账户任务
 */
class MultiAccountClickListener(
    val fragment: MultiAccountFragment,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                if (MultiAccountFragment.isDualAccountSupported()) {
                    // The task runs in a main-thread coroutine tied to the fragment's lifecycle,
                    // so it is skipped if that scope is cancelled before dispatch.
                    fragment.lifecycleScope.launch(
                        Dispatchers.Main,
                        block = { OpenAccountActivity1Task(fragment).run() }
                    )
                }
            }
            else -> {
                if (MultiAccountFragment.isDualAccountSupported()) {
                    fragment.lifecycleScope.launch(Dispatchers.Main, block = { LaunchAccount5Task(fragment).run() })
                }
            }
        }
    }
}
