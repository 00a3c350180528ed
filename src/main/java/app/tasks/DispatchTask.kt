/*
 * Kinds 0 to 11 pass the target to static helpers of other classes, 12 refreshes a fragment's
 * adapter, 13 may leave fullscreen on a WebFragment, 14 cancels and tears down a Session, and
 * every other kind invokes a ResultCallback. The type the target must have is fixed by kind and
 * checked only when run executes.
 */
package app.tasks

import android.view.View
import android.webkit.WebView

import com.inmobi.media.b0_2
import com.inmobi.media.c0_2
import com.inmobi.media.dd
import com.inmobi.media.e9_2
import com.inmobi.media.eb_2
import com.inmobi.media.h2_2
import com.inmobi.media.n4_2
import com.inmobi.media.w2_2
import com.inmobi.media.w7_2
import com.unity3d.services.banners.view.ScarBannerContainer
import com.vungle.ads.internal.presenter.f_2
import com.vungle.ads.z_2
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.BaseStatusFragment
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.WebFragment

import app.ads.AdAction

import check.ResultCallback

import crypto.Decryptor

import app.session.Session

import app.update.UpgradeConfigManager

// Runs one of several deferred actions on the given target, selected by kind.
class DispatchTask(val target: Any?, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> b0_2.a(target as b0_2?)
            1 -> c0_2.a(target as AdAction?)
            2 -> dd.a(target as MutableMap<*, *>?)
            3 -> e9_2.z(target as e9_2?)
            4 -> eb_2.b(target as eb_2?)
            5 -> h2_2.b_2.a.a(target as WebView?)
            6 -> n4_2.a(target as n4_2?)
            7 -> w2_2.a(target as w2_2?)
            8 -> w7_2.b(target as w7_2?)
            9 -> ScarBannerContainer.a(target as ScarBannerContainer?)
            10 -> z_2.a.c(target as z_2?)
            11 -> f_2.a(target as f_2?)
            12 -> (target as BaseStatusFragment<*>).mAdapter.notifyDataSetChanged()
            13 -> {
                val fragment = target as WebFragment
                WebFragment.Companion
                // Nothing happens while the scroll view is visible.
                if (fragment.mBinding.scrollView.visibility == View.VISIBLE) {
                    return
                }
                // When deferred is set, the request is only recorded in pending and nothing else
                // changes.
                if (fragment.deferred) {
                    fragment.pending = true
                    return
                }
                if (fragment.mViewModel.shouldShowRateDialog(false)) {
                    fragment.setFullscreenState(false)
                }
            }
            14 -> {
                val session: Session? = target as Session?
                if (session!!.state == 0) {
                    session.cancelled = true
                    Decryptor.decrypt(byteArrayOf(), byteArrayOf())
                    for (listener in session.listeners!!) {
                        listener?.onCancelled()
                    }
                    Session.globalState = 3
                }
                session.release()
                session.finish()
            }
            else -> {
                // UpgradeConfigManager.instance is read whether or not the callback is null; a
                // null callback is skipped.
                val callback: ResultCallback? = target as ResultCallback?
                UpgradeConfigManager.instance
                callback?.onResult()
            }
        }
    }
}
