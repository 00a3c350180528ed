/*
 * Base activity that registers itself in ActivityStack for its lifetime, inflates its view
 * binding, applies a status-bar style and then calls initViews. Because onCreate sets the binding
 * and content view before initViews, subclasses can use binding there. StatusActivity instances
 * get the immersive and then the status style, and are registered with EventBus between onStart
 * and onStop. Every other activity gets only the default style, and onStart and onStop are final.
 */
package com.velrabex.whatsappweb.scanner.dualapp.base

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

import app.helper.ActivityStack
import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.StatusActivity

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import callback.ActivityCallback

import statusbar.StatusBarHelper

abstract class BaseActivity<T : ViewBinding> : AppCompatActivity(), ActivityCallback {
    lateinit var mBinding: T
    val binding: T get() = mBinding
    /**
     * Returns null before onCreate assigns the binding, whereas binding throws
     * UninitializedPropertyAccessException in that case.
     */
    val _binding: T? get() = if (::mBinding.isInitialized) mBinding else null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The contains check keeps the same instance from being listed twice.
        if (!ActivityStack.activities.contains(this)) {
            ActivityStack.activities.add(this)
        }
        super.onCreate(savedInstanceState)
        // The cast is unchecked, so createBinding must return an instance of T.
        mBinding = createBinding() as T
        setContentView(mBinding.getRoot())
        // Both checks run: a StatusActivity gets applyImmersiveStyle followed by applyStatusStyle,
        // while other activities get only applyDefaultStyle.
        if (isStatusActivity()) {
            StatusBarHelper.applyImmersiveStyle(this)
        }
        if (isNotStatusActivity()) {
            StatusBarHelper.applyDefaultStyle(this)
        } else {
            StatusBarHelper.applyStatusStyle(this)
        }
        initViews()
    }

    abstract fun createBinding(): ViewBinding


    open fun isStatusActivity(): Boolean {
        return this is StatusActivity
    }

    open fun isNotStatusActivity(): Boolean {
        return this !is StatusActivity
    }

    /**
     * 初始化View
     */
    abstract fun initViews()


    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        // Removing the activity before super.onDestroy keeps ActivityStack from holding a
        // destroyed activity.
        ActivityStack.activities.remove(this)
        super.onDestroy()
    }


    final override fun onStart() {
        super.onStart()
        if (this is StatusActivity) {
            EventBus.getDefault().register(this)
        }
    }

    final override fun onStop() {
        super.onStop()
        if (this is StatusActivity) {
            EventBus.getDefault().unregister(this)
        }
    }
    /**
     * Gives registered activities a subscriber method, which EventBus requires for register to
     * succeed. Override it to handle events on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun <T : Any?> onMessageEvent(event: T) {
    }
}
