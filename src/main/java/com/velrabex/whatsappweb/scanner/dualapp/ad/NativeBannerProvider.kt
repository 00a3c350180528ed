/*
 * Hosts a banner inside a card, swaps it with a referral view by load outcome, and drives the
 * banner's ad lifecycle through the shared AdManager. loadAd stores the activity, ids and both
 * child views, shows the referral view, subscribes the private listener and starts the request;
 * the listener then brings the banner or the referral view to front. pauseAd, resumeAd and
 * destroyAd use the banner's tag as the AdManager key and skip their AdManager work when it has no
 * tag.
 */
package com.velrabex.whatsappweb.scanner.dualapp.ad

import app.ads.state.AdIdWrapper
import admanager.AdLoadListener
import app.ads.AdManager
import app.ads.AdViewHolder
import app.sdk.core.SdkManager
import adtracking.ViewTracker
import app.ads.AdEntry
import adutils.AdViewUtils
import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.cardview.widget.CardView
import androidx.core.content.res.ResourcesCompat
import app.ads.AttachAdViewTask
import app.sdk.core.SdkStartOrAttachTask
import com.google.android.gms.ads.AdView
import com.whatscan.web.scanner.dual.app.velrabex.R
import java.lang.ref.WeakReference
import java.util.Objects
import crypto.Decryptor
import utils.ScreenUtils

class NativeBannerProvider @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    /**
     * Starts as a placeholder from init and is replaced by the banner given to loadAd; its tag
     * keys every AdManager call below.
     */
    private var bannerContainer: BannerAdBase? = null
    private var referralView: InternalReferralView? = null

    private var activity: Activity? = null
    private var adIdWrapper: AdIdWrapper? = null
    /**
     * Receives each banner event only after this view has rearranged its children.
     */
    var adListener: BannerAdBase.AdEventListener? = null

    /**
     * Painted under the children; white until loadAd or a listener callback switches it to one of
     * the colors below.
     */
    private val backgroundPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ResourcesCompat.getColor(resources, R.color.white, null)
    }

    /**
     * Both states resolve to the same transparent color, so after loadAd the painted rectangle is
     * invisible.
     */
    @ColorRes
    private val loadingColorRes = com.whatscan.web.scanner.dual.app.velrabex.R.color.color_transparent
    private val loadedColorRes = com.whatscan.web.scanner.dual.app.velrabex.R.color.color_transparent

    private val listener = object : BannerAdBase.AdEventListener {
        override fun onAdFailed() {
            backgroundPaint.color = ResourcesCompat.getColor(resources, loadingColorRes, null)
            invalidate()

            val adView = bannerContainer
            // The banner is removed only when this view is its parent; a banner held by another
            // container is left alone.
            if (adView != null && adView.parent != null && adView.parent == this@NativeBannerProvider) {
                (adView.parent as ViewGroup).removeView(adView)
            }
            // bringChildToFront moves the child to the end of the list, which FrameLayout draws
            // last.
            attachReferralView()
            bringChildToFront(referralView)
            requestLayout()
            adListener?.onAdFailed()
        }

        override fun onAdLoaded() {
            backgroundPaint.color = ResourcesCompat.getColor(resources, loadedColorRes, null)
            // attachAdView inserts at index 0, so bringChildToFront below is what lifts the banner
            // above the other children.
            attachAdView()
            val referralView = referralView
            if (referralView != null && referralView.parent != null && referralView.parent == this@NativeBannerProvider) {
                (referralView.parent as ViewGroup).removeView(referralView)
            }
            bringChildToFront(bannerContainer)
            invalidate()
            adListener?.onAdLoaded()
        }

        override fun onAdClicked() {
            adListener?.onAdClicked()
            val adView = bannerContainer
            Objects.toString(adView?.parent)
        }
    }

    init {
        // Keeps bannerContainer non-null before loadAd; it is not added as a child here.
        bannerContainer = AdMobBanner(context, attrs)
        setCardBackgroundColor(ResourcesCompat.getColor(resources, android.R.color.white, null))
        cardElevation = 0f
    }

    /** ---------- Внутренние методы для рендера контейнера ---------- */

    private fun attachAdView() {
        val adView = bannerContainer ?: return
        // Prevents adding twice; addView throws if the child still has another parent, hence the
        // removal first.
        if (indexOfChild(adView) == -1) {
            if (adView.parent != null) (adView.parent as ViewGroup).removeView(adView)
            val lp = generateDefaultLayoutParams().apply {
                width = FrameLayout.LayoutParams.MATCH_PARENT
                height = FrameLayout.LayoutParams.WRAP_CONTENT
            }
            addView(adView, 0, lp)
        }
    }

    private fun attachReferralView() {
        val referralView = referralView ?: return
        // Detaches only from a foreign parent, so the index check can skip re-adding an existing
        // child.
        if (referralView.parent != null && referralView.parent != this) {
            (referralView.parent as ViewGroup).removeView(referralView)
        }
        if (indexOfChild(referralView) == -1) {
            val lp = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER
            }
            referralView.layoutParams = lp
            addView(referralView, lp)
        }
    }

    /**
     * True only between loadAd, which sets both fields, and destroyAd, which clears them.
     */
    fun isReady() : Boolean {
        return activity != null && adIdWrapper != null
    }

    fun destroyAd() {
        // Cleared first so isReady reports false even when the tag check below skips the rest.
        activity = null
        adIdWrapper = null
        val manager = AdManager.instance
        val adView = bannerContainer
        Decryptor.decrypt(byteArrayOf(), byteArrayOf())
        if (adView != null && adView.tag != null) {
            val tag = adView.tag.toString()
            manager.setLifecycleState(tag, 3)
            // The entry is removed under the manager's monitor, and the removed value picks the
            // branch below.
            val entry: AdEntry? = synchronized(manager) {
                manager.entries.remove(tag)
            }
            val holder = entry as AdViewHolder?
            AdViewUtils.release(adView)
            // No holder: the AdView found in the container loses its listener before destroy, so
            // no callback fires during teardown.
            if (holder == null) {
                val view = AdManager.findAdView(adView)
                if (view != null) {
                    view.setAdListener(null)
                    view.destroy()
                }
                AdManager.removeAdViews(adView)
            } else {
                manager.cancelPending(tag)
                val view: AdView? = manager.getAdView(holder.slot, tag)
                // Reusable slot: its view and cache are torn down only when the slot is not in
                // use; otherwise nothing is released here.
                if (AdManager.getConfig().enabled && !holder.isSingleUse()) {
                    if (!manager.isSlotInUse(holder.slot)) {
                        if (view != null) {
                            view.pause()
                            view.setAdListener(null)
                            view.destroy()
                        }
                        manager.clearSlotCache(holder.slot)
                        manager.resetSlot(holder.slot)
                        manager.setActiveListener(null)
                        Decryptor.decrypt(byteArrayOf(), byteArrayOf())
                        manager.removeTagFromSlot(holder.slot, tag)
                        manager.unregisterTag(holder.slot, tag)
                        manager.releaseSlot(holder.slot)
                    } else {
                        Decryptor.decrypt(byteArrayOf(), byteArrayOf())
                    }
                } else {
                    // Disabled config or single-use holder: the cache is cleared and the
                    // container's current AdView destroyed regardless of slot use.
                    manager.clearSlotCache(holder.slot)
                    val currentView = AdManager.findAdView(adView)
                    if (currentView != null) {
                        currentView.pause()
                        currentView.setAdListener(null)
                        currentView.destroy()
                    }
                    manager.removeTagFromSlot(holder.slot, tag)
                    manager.unregisterTag(holder.slot, tag)
                }
                // Both holder branches end here, dropping the listener and views, clearing tags on
                // the weakly held container and view, and forgetting the holder.
                manager.removeListener(tag)
                AdManager.removeAdViews(adView)
                val containerRef = holder.containerRef
                if (containerRef != null) {
                    (containerRef.get() as ViewGroup).tag = null
                    holder.containerRef = null
                }
                val viewRef = holder.viewRef
                if (viewRef != null) {
                    (viewRef.get() as View).tag = null
                    holder.viewRef = null
                }
                manager.removeHolder(tag)
                manager.activePosition = -1
                ViewTracker.instance.untrack(adView)
            }
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Drawn before super.dispatchDraw so every child paints over it.
        canvas.drawRect(
            0f, 0f,
            (width * 1f),
            (height * 1f),
            backgroundPaint
        )
        super.dispatchDraw(canvas)
    }

    fun loadAd(activity: Activity, adIdWrapper: AdIdWrapper, adView: BannerAdBase, referralView: InternalReferralView, adId : String) {
        this.activity = activity
        this.adIdWrapper = adIdWrapper
        this.bannerContainer = adView
        this.referralView = referralView

        backgroundPaint.color = ResourcesCompat.getColor(resources, loadingColorRes, null)
        invalidate()

        adView.apply {
            // The listener is one object for this view's lifetime, so these contains checks keep
            // it at a single entry however often loadAd runs.
            if (!adListeners.contains(listener)) {
                adListeners.add(listener)
            }
            // Inside apply this resolves to this provider's helper, showing the referral view
            // while the request is pending.
            attachReferralView()
            destroy()
            // These set the banner's own fields, because apply's receiver shadows this provider's.
            this.activity = activity
            this.adIdWrapper = adIdWrapper
            adListeners.apply {
                if (!contains(listener)) {
                    add(listener)
                }
            }
            mIsAdLoaded = false
            mLoadFailed = false
            // adIdWrapper was just set from a non-null parameter, so the assertion holds; the
            // callback wraps the banner itself.
            loadAd(activity, this.adIdWrapper!!, adId, AdLoadCallback(this@apply))
        }
    }

    /** ---------- Жизненный цикл ---------- */

    fun pauseAd() {
        val manager = AdManager.instance
        val adView = bannerContainer
        Decryptor.decrypt(byteArrayOf(), byteArrayOf())
        if (adView != null && adView.tag != null) {
            val tag = adView.tag.toString()
            manager.setLifecycleState(tag, 2)
            val holder = manager.getHolder(tag) as AdViewHolder?
            if (holder != null) {
                val view: AdView? = manager.getAdView(holder.slot, tag)
                view?.pause()
                manager.saveState(holder.slot, tag)
                // Reusable slot: ad views are removed, and the slot's loading-state entry is
                // dropped only when present and false.
                if (AdManager.getConfig().enabled && !holder.isSingleUse()) {
                    AdManager.removeAdViews(adView)
                    synchronized(manager.lock) {
                        if (manager.loadingStates[holder.slot] != null && false == manager.loadingStates[holder.slot]) {
                            manager.loadingStates.remove(holder.slot)
                        }
                    }
                } else {
                    // Otherwise the AdView stays attached; the container is hidden only while
                    // shown, then the view is paused.
                    val currentView = AdManager.findAdView(adView)
                    if (currentView != null) {
                        if (adView.isShown) {
                            adView.visibility = View.GONE
                        }
                        currentView.pause()
                    }
                }
                manager.activePosition = -1
            }
        }
    }

    fun resumeAd() {
        val manager = AdManager.instance
        val adView = bannerContainer
        Decryptor.decrypt(byteArrayOf(), byteArrayOf())
        val sdk = SdkManager.instance
        // Runs before the tag check, so the SDK is initialized even for an untagged banner.
        sdk.ensureInitialized()
        if (adView != null && adView.tag != null) {
            val tag = adView.tag.toString()
            var refresh = true
            manager.setLifecycleState(tag, 1)
            manager.attachContainer(adView, tag)
            val holder = manager.getHolder(tag) as AdViewHolder?
            if (holder == null) {
                Decryptor.decrypt(byteArrayOf(), byteArrayOf())
            } else {
                // A weak reference, so the holder does not keep this banner alive.
                holder.containerRef = WeakReference(adView)
                var view: AdView? = manager.getAdView(holder.slot, tag)
                view?.resume()
                val enabled = AdManager.getConfig().enabled
                var expired = false
                if (enabled && !holder.isSingleUse()) {
                    Decryptor.decrypt(byteArrayOf(), byteArrayOf())
                    // && binds tighter than ||: expired when the slot changed more than
                    // expirationMillis ago, or tag state is 1 and a refresh is due. With
                    // expirationMillis 60000 and a change 90000 ms ago, 90000 > 60000 gives
                    // expired.
                    if (System.currentTimeMillis() - holder.slot.stateChangedAt > AdManager.getConfig().expirationMillis ||
                        manager.getTagState(holder.slot, tag) == 1 && manager.isRefreshDue(holder)
                    ) {
                        expired = true
                    }
                    val activeTag = manager.getActiveTag(holder.slot)
                    // Compared by identity, so the active listener is replaced only by a different
                    // object.
                    if (manager.getActiveListener() !== manager.getListener(tag)) {
                        manager.setActiveListener(manager.getListener(tag) as AdLoadListener?)
                    }
                    // For the active tag an early return skips the reload: tag state 0, an
                    // unexpired ad already attached, or no AdView in the container, after an
                    // optional preload and posted attach task.
                    if (tag == activeTag) {
                        if (manager.getTagState(holder.slot, tag) == 0) {
                            return
                        }
                        if (!expired) {
                            if (AdManager.isAdViewAttached(adView, view)) {
                                return
                            }
                            if (AdManager.findAdView(adView) == null) {
                                if (manager.getTagState(holder.slot, tag) == 1) {
                                    Decryptor.decrypt(byteArrayOf(), byteArrayOf())
                                    if (!manager.isSlotInUse(holder.slot)) {
                                        manager.cancelPending(tag)
                                        manager.preload(sdk.getAppContext(), holder, manager.getListener(tag) as AdLoadListener?)
                                    }
                                    // post queues the task on the view's UI thread, running after
                                    // this call returns.
                                    adView.post(SdkStartOrAttachTask(manager, tag, view, adView))
                                }
                                return
                            }
                        }
                    }
                    // Reached for other tags, or for the active tag when expired or an AdView
                    // exists but is unattached; forceReload follows expiry while pendingShow is
                    // always set.
                    manager.saveState(holder.slot, tag)
                    holder.forceReload = expired
                    holder.pendingShow = true
                    manager.loadAd(adView.context, holder, manager.getListener(tag) as AdLoadListener?)
                } else {
                    Decryptor.decrypt(byteArrayOf(), byteArrayOf())
                    manager.saveState(holder.slot, tag)
                    val currentView = AdManager.findAdView(adView)
                    if (currentView == null) {
                        // An attach task is posted only when the slot view is unattached and the
                        // tag state is 1.
                        if (!AdManager.isAdViewAttached(adView, view) && manager.getTagState(holder.slot, tag) == 1) {
                            adView.post(AttachAdViewTask(manager, adView, view, 11))
                        }
                    } else {
                        view = currentView
                    }
                    if (view != null) {
                        if (!adView.isShown) {
                            adView.visibility = View.VISIBLE
                        }
                        view.resume()
                        // A single-use holder whose tag is showing always refreshes; every other
                        // case refreshes only when tag state is 1 and a refresh is due.
                        if (holder.isSingleUse()) {
                            if (!manager.isTagShowing(holder.slot, tag)) {
                                if (manager.getTagState(holder.slot, tag) != 1 || !manager.isRefreshDue(holder)) {
                                    refresh = false
                                }
                            }
                        } else {
                            if (manager.getTagState(holder.slot, tag) != 1 || !manager.isRefreshDue(holder)) {
                                refresh = false
                            }
                        }
                        if (refresh) {
                            Decryptor.decrypt(byteArrayOf(), byteArrayOf())
                            manager.refreshAd(holder, view)
                        }
                    }
                }
            }
        } else {
            Decryptor.decrypt(byteArrayOf(), byteArrayOf())
        }
    }

    /** ---------- Компоновка: правосторонняя вертикальность реферраловой ---------- */

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)

        val childCount = childCount
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue

            // Shifts the referral view so its right edge meets this view's, keeping top, bottom
            // and width: width 400 and child width 120 give left 280, right 400.
            if (child == referralView) {
                val left = width - child.width
                child.layout(left, child.top, left + child.width, child.bottom)
            }
        }
    }

    /** ---------- Вспомогательные публичные API ---------- */

    fun setCornerRadius(radiusDp: Float) {
        // Converted from dp to pixels before being set as CardView's radius.
        radius = ScreenUtils.dpToPx(radiusDp)
        invalidate()
    }
}
