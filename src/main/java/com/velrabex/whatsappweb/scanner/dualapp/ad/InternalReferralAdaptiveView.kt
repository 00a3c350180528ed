/*
 * Referral card that inflates the settings layout into itself, checks that each required child
 * exists, and builds its binding by hand from those children. XML attributes set the first title,
 * body and icons. Then refreshSuit picks a Suit from the installed apps, and bindSuit overwrites
 * the title, body and small icon and hides the big image. Taps on the card or on its download text
 * both go to openAppOrStore, which uses whichever suit was bound last.
 */
package com.velrabex.whatsappweb.scanner.dualapp.ad

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.whatscan.web.scanner.dual.app.velrabex.R
import com.velrabex.whatsappweb.scanner.dualapp.databinding.LayoutInternalReferralSettingsBinding

class InternalReferralAdaptiveView : InternalReferralView {
    private val binding: LayoutInternalReferralSettingsBinding

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // With this view as root, the layout is attached and inflate returns this view itself,
        // which is why the cast to ConstraintLayout holds and why the binding's root and clRoot
        // are both this card.
        val view = inflate(getContext(), R.layout.layout_internal_referral_settings, this)
        val rootView = view as ConstraintLayout
        // 布局中缺少必需的子视图时抛出异常
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        // Looked up only so that construction fails early if the card is absent from the layout;
        // the result is not kept.
        ViewBindings.findChildViewById<CardView>(view, R.id.cv_icon_1) ?: missingView(R.id.cv_icon_1)
        val ivBig = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_big) ?: missingView(R.id.iv_big)
        val ivIcon1 = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_icon_1) ?: missingView(R.id.iv_icon_1)
        ViewBindings.findChildViewById<ImageView>(view, R.id.tv_ad_label_1) ?: missingView(R.id.tv_ad_label_1)
        val tvBody1 = ViewBindings.findChildViewById<TextView>(view, R.id.tv_body_1) ?: missingView(R.id.tv_body_1)
        val tvDownload1 =
            ViewBindings.findChildViewById<TextView>(view, R.id.tv_download_1) ?: missingView(R.id.tv_download_1)
        val tvHeadline1 =
            ViewBindings.findChildViewById<TextView>(view, R.id.tv_headline_1) ?: missingView(R.id.tv_headline_1)
        binding = LayoutInternalReferralSettingsBinding(
            rootView,
            rootView,
            ivBig,
            ivIcon1,
            tvBody1,
            tvDownload1,
            tvHeadline1
        )
        // Indices 0–4 follow the order of R.styleable.InternalReferralView: 0 big icon, 1 body, 2
        // show-big flag, 3 small icon, 4 title. Reordering that array changes what each read
        // returns.
        val attr = context.obtainStyledAttributes(attrs, R.styleable.InternalReferralView)
        val bigIcon = attr.getResourceId(R.styleable.InternalReferralView_irBigIcon, R.drawable.ic_launcher_foreground)
        val smallIcon = attr.getResourceId(R.styleable.InternalReferralView_irSmallIcon, R.drawable.ic_launcher_background)
        val title = attr.getText(R.styleable.InternalReferralView_irTitle)
        val body = attr.getText(R.styleable.InternalReferralView_irBody)
        // Defaults to false, so the big image stays hidden unless the XML turns it on.
        val showBigIcon = attr.getBoolean(R.styleable.InternalReferralView_irShowBigIcon, false)
        attr.recycle()
        if(showBigIcon){
            binding.ivBig.visibility = View.VISIBLE
            // Skips the load when the context is an Activity that is finishing; any other context
            // loads.
            if((context as? Activity)?.isFinishing != true) {
                Glide.with(context)
                    .load(bigIcon)
                    .into(binding.ivBig)
            }
        }else{
            binding.ivBig.visibility = View.GONE
        }
        // A themed wrapper or other non-Activity context skips the Activity's lifecycle checks.
        val activity = context as? Activity
        // Any exception from the load is swallowed, so construction still finishes, only without
        // the small icon.
        try {
            if(activity?.isDestroyed != true) {
                Glide.with(context)
                    .load(smallIcon)
                    .into(binding.ivIcon1)
            }
        } catch (e: Exception) {

        }
        // Unset attributes give null text, which TextView shows as empty; refreshSuit below
        // replaces both anyway.
        binding.tvHeadline1.text = title
        binding.tvBody1.text = body
        binding.tvDownload1.setOnClickListener(MetaClickListener(this))
        binding.clRoot.setOnClickListener(DialogClickListener(this))
        // Must run after the binding exists, since bindSuit writes through it.
        refreshSuit()
    }

    private class MetaClickListener(private val view: InternalReferralAdaptiveView) : View.OnClickListener {
        override fun onClick(v: View) {
             view.openAppOrStore()
        }
    }

    private class DialogClickListener(private val view: InternalReferralAdaptiveView) : View.OnClickListener {
        override fun onClick(v: View) {
            view.openAppOrStore()
        }
    }

    /**
     * 显示大图
     */
    private fun setBigIcon(@DrawableRes bigIcon: Int) {
        Glide.with(context)
            .load(bigIcon)
            .into(binding.ivBig)
    }

    /**
     * 展示App图标
     */
    private fun setSmallIcon(@DrawableRes icon1: Int) {
        // Used by bindSuit to replace the small icon with the suit's drawable.
        if(context !=null) {
            Glide.with(context)
                .load(icon1)
                .into(binding.ivIcon1)
        }
    }

    /**
     * Storing the suit first is what makes later taps open this suit's package; the big image is
     * hidden whatever the suit's showBigIcon says.
     */
    override fun bindSuit(suit: Suit) {
        this.suit = suit
        setTitle(suit.title)
        setBody(suit.body)
        setSmallIcon(suit.smallIcon)
        binding.ivBig.visibility = GONE
    }

    private fun setTitle(value: String) {
        binding.tvHeadline1.text = value
    }

    private fun setBody(value: String) {
        binding.tvBody1.text = value
    }

    companion object {
        const val NO_FLAGS: Int = 0
    }
}
