/*
 * Shows a screen of quote category cards: tapping a card logs an analytics event, stores a
 * category number from 1 to 6 in the shared quotesPos field and opens QuotesDetailActivity with
 * that number as the "quotes_pos" extra, while the back arrow calls onBackPressed. createBinding
 * builds the view binding by hand and checks that each required child view exists. initViews then
 * routes every clickable view to the single onClick. The bottom ad view follows the activity
 * lifecycle: it is loaded or resumed in onResume, paused in onPause and destroyed in onDestroy.
 */
package com.velrabex.whatsappweb.scanner.dualapp.ui.activity

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

import placement.AdPlacements

import analytics.AnalyticsTracker

import com.whatscan.web.scanner.dual.app.velrabex.R
import com.velrabex.whatsappweb.scanner.dualapp.ad.AdEventListener
import com.velrabex.whatsappweb.scanner.dualapp.ad.InternalReferralAdaptiveView
import com.velrabex.whatsappweb.scanner.dualapp.ad.NativeBannerProvider
import com.velrabex.whatsappweb.scanner.dualapp.base.BaseActivity
import com.velrabex.whatsappweb.scanner.dualapp.databinding.ActivityQuotesBinding
import com.velrabex.whatsappweb.scanner.dualapp.ui.view.StatusBarView

import app.ads.state.AdIdWrapper

import statusbar.StatusBarHelper

class QuotesActivity : BaseActivity<ActivityQuotesBinding>(), View.OnClickListener {

    /**
     * quotesPos is exposed as a plain static field through JvmField, so the last chosen category
     * stays readable by other classes after this activity is gone. It starts at 1, which is the
     * awesome category.
     */
    companion object {
        @JvmField
        var quotesPos = 1
    }

    /**
     * Inflates activity_quotes without a parent, then looks up twelve children in a fixed order
     * and stops at the first one that is absent. The binding is built only when every lookup
     * succeeds.
     */
    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_quotes, null, false)
        // Tracks the view id being looked up, for the error message when it is missing
        var missingId = R.id.back
        val back: ImageView? = ViewBindings.findChildViewById(view, R.id.back)
        if (back != null) {
            missingId = R.id.card_awesome
            val cardAwesome: CardView? = ViewBindings.findChildViewById(view, R.id.card_awesome)
            if (cardAwesome != null) {
                missingId = R.id.card_crazy
                val cardCrazy: CardView? = ViewBindings.findChildViewById(view, R.id.card_crazy)
                if (cardCrazy != null) {
                    missingId = R.id.card_dreams
                    val cardDreams: CardView? = ViewBindings.findChildViewById(view, R.id.card_dreams)
                    if (cardDreams != null) {
                        missingId = R.id.card_funny
                        val cardFunny: CardView? = ViewBindings.findChildViewById(view, R.id.card_funny)
                        if (cardFunny != null) {
                            missingId = R.id.card_love
                            val cardLove: CardView? = ViewBindings.findChildViewById(view, R.id.card_love)
                            if (cardLove != null) {
                                missingId = R.id.card_success
                                val cardSuccess: CardView? = ViewBindings.findChildViewById(view, R.id.card_success)
                                if (cardSuccess != null) {
                                    missingId = R.id.cl_title
                                    // The title container, status bar and title text are only
                                    // checked for presence here. They are never passed to the
                                    // ActivityQuotesBinding constructor.
                                    if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_title) != null) {
                                        missingId = R.id.divide_line
                                        val divideLine: View? = ViewBindings.findChildViewById(view, R.id.divide_line)
                                        if (divideLine != null) {
                                            missingId = R.id.status_bar
                                            if (ViewBindings.findChildViewById<StatusBarView>(view, R.id.status_bar) != null) {
                                                missingId = R.id.title
                                                if (ViewBindings.findChildViewById<TextView>(view, R.id.title) != null) {
                                                    missingId = R.id.view_ad
                                                    val viewAd: NativeBannerProvider? =
                                                        ViewBindings.findChildViewById(view, R.id.view_ad)
                                                    if (viewAd != null) {
                                                        // The root is cast to ConstraintLayout, so a layout
                                                        // with any other root type throws a
                                                        // ClassCastException here.
                                                        return ActivityQuotesBinding(
                                                            view as ConstraintLayout,
                                                            back,
                                                            cardAwesome,
                                                            cardCrazy,
                                                            cardDreams,
                                                            cardFunny,
                                                            cardLove,
                                                            cardSuccess,
                                                            divideLine,
                                                            viewAd
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId holds the id of the lookup that failed, so the message names the first missing
        // view. For example, if card_love is absent, the checks stop right after missingId is set
        // to R.id.card_love, and the exception reports that resource's name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Matches the clicked view against each bound view by equality, and a view with no match does
     * nothing. Each card branch sets quotesPos before building the intent, so the static field and
     * the extra always carry the same number.
     */
    override fun onClick(v: View) {
        if (v == binding.back) {
            onBackPressed()
        } else if (v == binding.cardAwesome) {
            AnalyticsTracker.logEvent("awesome")
            // The numbering follows this branch order: awesome 1, dreams 2, love 3, crazy 4, funny
            // 5, success 6. It does not follow the lookup order in createBinding, where crazy
            // comes second.
            quotesPos = 1
            val intent = Intent(this, QuotesDetailActivity::class.java)
            intent.putExtra("quotes_pos", quotesPos)
            startActivity(intent)
        } else if (v == binding.cardDreams) {
            AnalyticsTracker.logEvent("dreams")
            quotesPos = 2
            val intent = Intent(this, QuotesDetailActivity::class.java)
            intent.putExtra("quotes_pos", quotesPos)
            startActivity(intent)
        } else if (v == binding.cardLove) {
            AnalyticsTracker.logEvent("love")
            quotesPos = 3
            val intent = Intent(this, QuotesDetailActivity::class.java)
            intent.putExtra("quotes_pos", quotesPos)
            startActivity(intent)
        } else if (v == binding.cardCrazy) {
            AnalyticsTracker.logEvent("crazy")
            quotesPos = 4
            val intent = Intent(this, QuotesDetailActivity::class.java)
            intent.putExtra("quotes_pos", quotesPos)
            startActivity(intent)
        } else if (v == binding.cardFunny) {
            AnalyticsTracker.logEvent("funny")
            quotesPos = 5
            val intent = Intent(this, QuotesDetailActivity::class.java)
            intent.putExtra("quotes_pos", quotesPos)
            startActivity(intent)
        } else if (v == binding.cardSuccess) {
            AnalyticsTracker.logEvent("success")
            quotesPos = 6
            val intent = Intent(this, QuotesDetailActivity::class.java)
            intent.putExtra("quotes_pos", quotesPos)
            startActivity(intent)
        }
    }

    /**
     * Paints the status bar white, then registers this activity as the click listener for the back
     * arrow and all six cards. A card left out here would never reach onClick.
     */
    override fun initViews() {
        StatusBarHelper.setStatusBarColor(
            this,
            resources.getColor(R.color.white)
        )
        binding.back.setOnClickListener(this)
        binding.cardAwesome.setOnClickListener(this)
        binding.cardDreams.setOnClickListener(this)
        binding.cardLove.setOnClickListener(this)
        binding.cardCrazy.setOnClickListener(this)
        binding.cardFunny.setOnClickListener(this)
        binding.cardSuccess.setOnClickListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The ad view is torn down after the base class finishes its own destroy handling.
        binding.viewAd.destroyAd()
    }

    override fun onPause() {
        super.onPause()
        // Pausing here pairs with the resumeAd call in onResume, so the ad is paused whenever the
        // screen is not in the foreground.
        binding.viewAd.pauseAd()
    }

    override fun onResume() {
        super.onResume()
        // An ad that is already loaded is resumed rather than reloaded. Otherwise a new load
        // starts with the adaptive bottom placement id, this activity as the event listener's
        // context, a freshly created InternalReferralAdaptiveView and the label
        // "Adaptive_ChatToolsBottom".
        if (binding.viewAd.isReady()) {
            binding.viewAd.resumeAd()
        } else {
            binding.viewAd.loadAd(
                this,
                AdIdWrapper(AdPlacements.adaptiveBottom, null),
                AdEventListener(this),
                InternalReferralAdaptiveView(this, null, 0),
                "Adaptive_ChatToolsBottom"
            )
        }
    }
}
