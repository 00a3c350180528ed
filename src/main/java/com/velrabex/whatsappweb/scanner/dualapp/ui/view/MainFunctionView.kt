/*
 * Compound view for one main-screen function entry. It inflates an icon, a text and an ad label,
 * and fills them from the mfIcon, mfText and mfIsAd XML attributes. The ad label is shown only
 * when mfIsAd is true.
 */
package com.velrabex.whatsappweb.scanner.dualapp.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.whatscan.web.scanner.dual.app.velrabex.R

class MainFunctionView : ConstraintLayout {
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        0
    ) {
        val view = inflate(getContext(), R.layout.layout_main_function, this)
        // Each required child is checked right after inflation; a missing one throws a
        // NullPointerException that names its resource, so a broken layout fails at construction.
        val iv = ViewBindings.findChildViewById<ImageView>(view, R.id.iv)
            ?: throw missingView(view, R.id.iv)
        // The Space is only checked for presence; its reference is not kept.
        ViewBindings.findChildViewById<Space>(view, R.id.space_ad_label_end)
            ?: throw missingView(view, R.id.space_ad_label_end)
        val tv = ViewBindings.findChildViewById<TextView>(view, R.id.tv)
            ?: throw missingView(view, R.id.tv)
        val tvAdLabel = ViewBindings.findChildViewById<TextView>(view, R.id.tv_ad_label)
            ?: throw missingView(view, R.id.tv_ad_label)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MainFunctionView)
        // Without mfIcon the icon falls back to more_apps_icon; without mfText the text is null.
        val ivId = typedArray.getResourceId(R.styleable.MainFunctionView_mfIcon, R.drawable.more_apps_icon)
        val text = typedArray.getText(R.styleable.MainFunctionView_mfText)
        val isAd = typedArray.getBoolean(R.styleable.MainFunctionView_mfIsAd, false)

        typedArray.recycle()

        iv.setImageResource(ivId)
        tv.text = text
        tvAdLabel.visibility = if (isAd) VISIBLE else GONE
    }


    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    // Error for a child view that the inflated layout lacks
    private fun missingView(view: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
}
