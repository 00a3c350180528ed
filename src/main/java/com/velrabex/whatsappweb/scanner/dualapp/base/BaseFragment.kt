/*
 * Base fragment that inflates its view binding in onCreateView and calls lazyLoad once per created
 * view, on the first onResume. When isEventBusEnabled returns true, it also registers with
 * EventBus between onStart and onStop.
 */
package com.velrabex.whatsappweb.scanner.dualapp.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseFragment<T : ViewBinding> : Fragment() {
    /**
     * Tracks whether lazyLoad has run for the current view.
     */
    var isLoaded = false
    lateinit var mBaseBinding: T
    val baseBinding: T get() = mBaseBinding

    abstract fun inflateBinding(inflater: LayoutInflater): ViewBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The cast is unchecked, so inflateBinding must return an instance of T.
        mBaseBinding = inflateBinding(inflater) as T
        return  mBaseBinding.getRoot()
    }

    abstract fun lazyLoad()


    override fun onDestroyView() {
        isLoaded = false
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // lazyLoad runs on the first resume of each view. onDestroyView clears the flag, so a
        // recreated view loads again.
        if (!isLoaded) {
            lazyLoad()
            isLoaded = true
        }
    }

    /**
     * This is read in both onStart and onStop, so an override should return the same value at both
     * points to keep register and unregister paired.
     */
    open fun isEventBusEnabled(): Boolean {
        return false
    }

    final override fun onStart() {
        super.onStart()
        if (isEventBusEnabled()) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Unlike onStart, this is not final, so an override must call super to unregister from
     * EventBus.
     */
    override fun onStop() {
        super.onStop()
        if (isEventBusEnabled()) {
            EventBus.getDefault().unregister(this)
        }
    }
    /**
     * Gives EventBus-enabled fragments the subscriber method that register requires. Override it
     * to receive events on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun <T : Any?> onMessageEvent(event: T) {
    }
}
