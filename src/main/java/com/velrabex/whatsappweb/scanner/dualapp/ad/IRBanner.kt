/*
 * Abstract ConstraintLayout base for a banner slot that holds public mutable references to a
 * banner ad, an InternalReferralView, a host Activity and an AdIdWrapper, all null until set, plus
 * three flags that start false, true and true.
 */
package com.velrabex.whatsappweb.scanner.dualapp.ad

import app.ads.state.AdIdWrapper
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout

abstract class IRBanner : ConstraintLayout {
    var bannerAd: BannerAdBase? = null
    var internalReferralView: InternalReferralView? = null
    var hostActivity: Activity? = null
    var adIdWrapper: AdIdWrapper? = null
    var initialAd = false
    var addBanner = true
    var loadAdImmediately = true
    inner class HierarchyChangeListener : ViewGroup.OnHierarchyChangeListener {
        override fun onChildViewAdded(parent: View, child: View) {}
        override fun onChildViewRemoved(parent: View, child: View) {}
    }

    /**
     * Takes the inner listener type, so it overloads rather than overrides the ViewGroup setter of
     * the same name.
     */
    fun setOnHierarchyChangeListener(listener: HierarchyChangeListener?) {}
    fun getOnHierarchyChangeListener(): HierarchyChangeListener? {
        return null
    }

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int = 0,
    ) : super(context, attrs, 0)
}
