/*
 * Referral card built like the adaptive variant but from the plain referral layout, with recovery
 * header drawables as defaults and the big image shown unless the XML turns it off. The
 * constructor applies the XML title, body and icons, then refreshSuit binds a Suit chosen from the
 * installed apps, which replaces them. Unlike the adaptive card, bindSuit here follows the suit's
 * showBigIcon and loads its big icon.
 */
package com.velrabex.whatsappweb.scanner.dualapp.ad

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.whatscan.web.scanner.dual.app.velrabex.R
import com.velrabex.whatsappweb.scanner.dualapp.databinding.LayoutInternalReferralBinding

class InternalReferralRectangleView : InternalReferralView {
    private val binding: LayoutInternalReferralBinding

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Inflate with this as root attaches the layout and returns this view, so rootView is the
        // card itself and the binding uses it for both root fields.
        val view = inflate(getContext(), R.layout.layout_internal_referral, this)
        val rootView = view as ConstraintLayout
        // 布局中缺少必需的子视图时抛出异常
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        // Checked for presence only, so a layout without the ad label fails at construction.
        ViewBindings.findChildViewById<ImageView>(view, R.id.iv_ad_label) ?: missingView(R.id.iv_ad_label)
        val ivBig = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_big) ?: missingView(R.id.iv_big)
        val ivIcon1 = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_icon_1) ?: missingView(R.id.iv_icon_1)
        val tvBody1 = ViewBindings.findChildViewById<TextView>(view, R.id.tv_body_1) ?: missingView(R.id.tv_body_1)
        val tvDownload1 =
            ViewBindings.findChildViewById<TextView>(view, R.id.tv_download_1) ?: missingView(R.id.tv_download_1)
        val tvHeadline1 =
            ViewBindings.findChildViewById<TextView>(view, R.id.tv_headline_1) ?: missingView(R.id.tv_headline_1)
        binding = LayoutInternalReferralBinding(
            rootView,
            rootView,
            ivBig,
            ivIcon1,
            tvBody1,
            tvDownload1,
            tvHeadline1
        )
        // Indices follow R.styleable.InternalReferralView: 0 big icon, 1 body, 2 show-big flag, 3
        // small icon, 4 title.
        val attr = context.obtainStyledAttributes(attrs, R.styleable.InternalReferralView)
        val bigIcon = attr.getResourceId(R.styleable.InternalReferralView_irBigIcon, R.drawable.ic_internal_referral_recovery_big_header)
        val smallIcon = attr.getResourceId(R.styleable.InternalReferralView_irSmallIcon, R.drawable.ic_internal_referral_recovery_small_header)
        val title = attr.getText(R.styleable.InternalReferralView_irTitle)
        val body = attr.getText(R.styleable.InternalReferralView_irBody)
        // Defaults to true here, the reverse of the adaptive card.
        val showBigIcon = attr.getBoolean(R.styleable.InternalReferralView_irShowBigIcon, true)
        attr.recycle()
        if(showBigIcon){
            binding.ivBig.visibility = View.VISIBLE
            Glide.with(context)
                .load(bigIcon)
                .into(binding.ivBig)
        }else{
            binding.ivBig.visibility = View.GONE
        }
        Glide.with(context)
            .load(smallIcon)
            .into(binding.ivIcon1)
        binding.tvHeadline1.text = title
        binding.tvBody1.text = body
        // The whole card and the download text both lead to openAppOrStore, which reads the suit
        // bound by refreshSuit below.
        rootView.setOnClickListener(ViewClickListener(this))
        binding.tvDownload1.setOnClickListener(ButtonClickListener(this))
        // Runs last so that bindSuit overwrites the XML title, body and small icon and sets the
        // big image from the chosen suit.
        refreshSuit()
    }

    private class ViewClickListener(private val view: InternalReferralRectangleView) : View.OnClickListener {
        override fun onClick(v: View) {
            view.openAppOrStore()
        }
    }

    private class ButtonClickListener(private val view: InternalReferralRectangleView) : View.OnClickListener {
        override fun onClick(v: View) {
            view.openAppOrStore()
        }
    }

    /**
     * 显示大图
     */
    private fun setBigIcon(@DrawableRes bigIcon: Int) {
        // Called from bindSuit when the suit shows its big image.
        if (context != null) {
            Glide.with(context)
                .load(bigIcon)
                .into(binding.ivBig)
        }
    }

    /**
     * 展示App图标
     */
    private fun setSmallIcon(@DrawableRes icon1: Int) {
        if (context != null) {
            Glide.with(context)
                .load(icon1)
                .into(binding.ivIcon1)
        }
    }

    /**
     * Stores the suit first so that openAppOrStore targets its package, then updates the text and
     * the small icon.
     */
    override fun bindSuit(suit: Suit) {
        this.suit = suit
        setTitle(suit.title)
        setBody(suit.body)
        setSmallIcon(suit.smallIcon)
        val binding = binding
        // RECOVERY_SUIT and STATUS_SUIT both have showBigIcon true, since Suit fixes it at true,
        // so refreshSuit always reaches the visible branch and loads the suit's big drawable.
        if(suit.showBigIcon) {
            binding.ivBig.visibility = VISIBLE
            setBigIcon(suit.bigIcon)
        } else {
            binding.ivBig.visibility = GONE
        }
    }

    private fun setTitle(value: String?) {
        binding.tvHeadline1.text = value
    }

    private fun setBody(value: String?) {
        binding.tvBody1.text = value
    }

    companion object {
        const val NO_FLAGS: Int = 0
    }
}
