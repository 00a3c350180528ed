/*
 * Shows one category of quotes, chosen by an Int extra, in a vertical list with a back button and
 * a native banner ad at the bottom. createBinding inflates the layout and checks that each
 * required child view is present. initViews reads the extra, sets the title, fills the shared
 * quotes list from string resources and hands the list to a QuotesDetailAdapter. The same category
 * number goes to the item click listener. The lifecycle overrides run the ad view: onResume
 * resumes it or starts a load, onPause pauses it and onDestroy destroys it.
 */
package com.velrabex.whatsappweb.scanner.dualapp.ui.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

import placement.AdPlacements

import com.whatscan.web.scanner.dual.app.velrabex.R
import com.velrabex.whatsappweb.scanner.dualapp.ad.AdEventListener
import com.velrabex.whatsappweb.scanner.dualapp.ad.InternalReferralAdaptiveView
import com.velrabex.whatsappweb.scanner.dualapp.ad.NativeBannerProvider
import com.velrabex.whatsappweb.scanner.dualapp.adapter.QuotesDetailAdapter
import com.velrabex.whatsappweb.scanner.dualapp.base.BaseActivity
import com.velrabex.whatsappweb.scanner.dualapp.databinding.ActivityQuotesDetailBinding
import com.velrabex.whatsappweb.scanner.dualapp.ui.view.StatusBarView

import app.ads.state.AdIdWrapper

import statusbar.StatusBarHelper

import app.ui.QuotesDetailClickListener

/**
 * Acts as its own click listener for the back button, which initViews wires up.
 */
class QuotesDetailActivity : BaseActivity<ActivityQuotesDetailBinding>(),View.OnClickListener {
    /**
     * Filled once in initViews with the ten strings of the chosen category and passed to the
     * adapter as is; stays empty when the category number matches no branch.
     */
    private val quotes = ArrayList<String>()

    companion object{
        // Base for the category default: the extra lookup adds one, so a missing extra gives
        // category 1.
        const val DEFAULT_QUOTE_TYPE = 0
    }

    // Binds the layout's views by hand, failing on the first one that is missing.
    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_quotes_detail, null, false)
        // Tracks the ID being looked up, so the thrown error names the first view that was not
        // found.
        var id = R.id.back
        val back = ViewBindings.findChildViewById<ImageView>(view, R.id.back)
        if (back != null) {
            id = R.id.cl_title
            // cl_title and status_bar are only checked for presence; neither is passed to the
            // binding constructor.
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_title) != null) {
                id = R.id.divide_line
                val divideLine = ViewBindings.findChildViewById<View>(view, R.id.divide_line)
                if (divideLine != null) {
                    id = R.id.rv_detail
                    val rvDetail = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_detail)
                    if (rvDetail != null) {
                        id = R.id.status_bar
                        if (ViewBindings.findChildViewById<StatusBarView>(view, R.id.status_bar) != null) {
                            id = R.id.title
                            val title = ViewBindings.findChildViewById<TextView>(view, R.id.title)
                            if (title != null) {
                                id = R.id.view_ad
                                val viewAd = ViewBindings.findChildViewById<NativeBannerProvider>(view, R.id.view_ad)
                                if (viewAd != null) {
                                    // The root is cast to ConstraintLayout, so the layout's
                                    // top-level view must be one.
                                    return ActivityQuotesDetailBinding(view as ConstraintLayout, back, divideLine,
                                        rvDetail, title, viewAd)
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the numeric ID into its resource name, so the message names the missing view, for
        // example rv_detail.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initViews() {
        StatusBarHelper.setStatusBarColor(this,resources.getColor(R.color.white))
        // Without the extra the value is DEFAULT_QUOTE_TYPE + 1, which is 1, so the first branch
        // is used.
        val quotesType = intent.getIntExtra("quotes_pos",DEFAULT_QUOTE_TYPE + 1)
        // Each branch from 1 to 6 builds the title as the category string, a space and the quotes
        // string, then appends ten strings in order; for 3 the list holds love_1 through love_10.
        when(quotesType){
            1->{
                mBinding.title.text = "${getString(R.string.awesome)} ${getString(R.string.quotes)}"
                quotes.apply {
                    add(resources.getString(R.string.as_1))
                    add(resources.getString(R.string.as_2))
                    add(resources.getString(R.string.as_3))
                    add(resources.getString(R.string.as_4))
                    add(resources.getString(R.string.as_5))
                    add(resources.getString(R.string.as_6))
                    add(resources.getString(R.string.as_7))
                    add(resources.getString(R.string.as_8))
                    add(resources.getString(R.string.as_9))
                    add(resources.getString(R.string.as_10))
                }
            }
            2->{
                mBinding.title.text = "${getString(R.string.dreams)} ${getString(R.string.quotes)}"
                quotes.apply {
                    add(resources.getString(R.string.dreams_1))
                    add(resources.getString(R.string.dreams_2))
                    add(resources.getString(R.string.dreams_3))
                    add(resources.getString(R.string.dreams_4))
                    add(resources.getString(R.string.dreams_5))
                    add(resources.getString(R.string.dreams_6))
                    add(resources.getString(R.string.dreams_7))
                    add(resources.getString(R.string.dreams_8))
                    add(resources.getString(R.string.dreams_9))
                    add(resources.getString(R.string.dreams_10))
                }
            }
            3->{
                mBinding.title.text = "${getString(R.string.love)} ${getString(R.string.quotes)}"
                quotes.apply {
                    add(resources.getString(R.string.love_1))
                    add(resources.getString(R.string.love_2))
                    add(resources.getString(R.string.love_3))
                    add(resources.getString(R.string.love_4))
                    add(resources.getString(R.string.love_5))
                    add(resources.getString(R.string.love_6))
                    add(resources.getString(R.string.love_7))
                    add(resources.getString(R.string.love_8))
                    add(resources.getString(R.string.love_9))
                    add(resources.getString(R.string.love_10))
                }
            }
            4->{
                mBinding.title.text = "${getString(R.string.crazy)} ${getString(R.string.quotes)}"
                quotes.apply {
                    add(resources.getString(R.string.crazy_1))
                    add(resources.getString(R.string.crazy_2))
                    add(resources.getString(R.string.crazy_3))
                    add(resources.getString(R.string.crazy_4))
                    add(resources.getString(R.string.crazy_5))
                    add(resources.getString(R.string.crazy_6))
                    add(resources.getString(R.string.crazy_7))
                    add(resources.getString(R.string.crazy_8))
                    add(resources.getString(R.string.crazy_9))
                    add(resources.getString(R.string.crazy_10))
                }
            }
            5->{
                mBinding.title.text = "${getString(R.string.funny)} ${getString(R.string.quotes)}"
                quotes.apply {
                    add(resources.getString(R.string.funny_1))
                    add(resources.getString(R.string.funny_2))
                    add(resources.getString(R.string.funny_3))
                    add(resources.getString(R.string.funny_4))
                    add(resources.getString(R.string.funny_5))
                    add(resources.getString(R.string.funny_6))
                    add(resources.getString(R.string.funny_7))
                    add(resources.getString(R.string.funny_8))
                    add(resources.getString(R.string.funny_9))
                    add(resources.getString(R.string.funny_10))
                }
            }
            6->{
                mBinding.title.text = "${getString(R.string.success)} ${getString(R.string.quotes)}"
                quotes.apply {
                    add(resources.getString(R.string.success_1))
                    add(resources.getString(R.string.success_2))
                    add(resources.getString(R.string.success_3))
                    add(resources.getString(R.string.success_4))
                    add(resources.getString(R.string.success_5))
                    add(resources.getString(R.string.success_6))
                    add(resources.getString(R.string.success_7))
                    add(resources.getString(R.string.success_8))
                    add(resources.getString(R.string.success_9))
                    add(resources.getString(R.string.success_10))
                }
            }
            else->{}
        }
        // Any other number leaves the title as the layout sets it and the list empty, so the
        // adapter starts with no rows.
        val adapter = QuotesDetailAdapter(quotes)
        // A linear layout manager lays the quotes out one per row, in list order.
        mBinding.rvDetail.layoutManager = LinearLayoutManager(this)
        mBinding.rvDetail.adapter = adapter
        // The listener gets this activity, the adapter and the same category number chosen above,
        // not the quotes list itself.
        adapter.setOnItemChildClickListener(QuotesDetailClickListener(this,adapter,quotesType))
        // Back clicks are handled in onClick below.
        mBinding.back.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Compares by reference with the binding's back view, so any other view routed here does
        // nothing.
        if(v == mBinding.back){
            onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy so that the ad view drops its ad when the activity is torn
        // down.
        mBinding.viewAd.destroyAd()
    }

    override fun onPause() {
        super.onPause()
        // Pauses the ad each time the activity leaves the foreground; onResume either resumes it
        // or loads a new one.
        mBinding.viewAd.pauseAd()
    }

    override fun onResume() {
        super.onResume()
        // A ready ad is only resumed, so coming back to the screen does not start a second load.
        // Until an ad is ready, each resume starts another load.
        if(mBinding.viewAd.isReady()){
            mBinding.viewAd.resumeAd()
        }else {
            // Loads with the chatToolsBottom placement and a null second value, an AdEventListener
            // bound to this activity, an InternalReferralAdaptiveView built from this activity,
            // null and 0, and the label string last.
            mBinding.viewAd.loadAd(
                this,
                AdIdWrapper(AdPlacements.chatToolsBottom, null),
                AdEventListener(this),
                InternalReferralAdaptiveView(this, null, 0),
                "Adaptive_ChatToolsBottom")
        }
    }
}
