/*
 * Shows a rating dialog whose layout depends on orientation, stores the star value the user picks,
 * and on the feedback tap logs that value and calls one of two listener callbacks depending on the
 * rating. Closing calls a third callback. With the no-argument constructor the listener is null,
 * so every callback is skipped.
 */
package com.velrabex.whatsappweb.scanner.dualapp.ui.dialog

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import analytics.AnalyticsLogger
import com.whatscan.web.scanner.dual.app.velrabex.R
import com.velrabex.whatsappweb.scanner.dualapp.databinding.DialogRateBinding

class RateDialog(val listener: RateDialogListener?): DialogFragment() {
    /**
     * Last value from the rating bar. It stays 0 until the user moves the bar.
     */
    var rating :  Float =0f
lateinit var mBinding: DialogRateBinding
    constructor() : this(listener = null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = true
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {


        val root:View

        // Both layouts are bound through the same binding class, so they need matching view ids.
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            root = inflater.inflate(R.layout.dialog_rate, container, false)
        } else {
            root = inflater.inflate(R.layout.dialog_rate_landscape, container, false)
        }
        mBinding=DialogRateBinding.bind(root)


        mBinding.let { b ->

            b.lottieRating.setAnimation("rating.json")
            b.lottieRating.setOnClickListener { }
            b.ratingBar.setOnRatingBarChangeListener { _, value, _ ->
                   this.rating=value

                }

            b.tvFeedback.setOnClickListener {

                reportRating()
                // For example, 4.0 or 5.0 goes to the primary action, while 3.5 or an untouched 0
                // goes to the secondary one.
                if (rating >= 4) {
                    dismiss()
                    listener?.onPrimaryAction()
                } else {
                    dismiss()
                    listener?.onSecondaryAction()
                }

            }

            b.ivClose.setOnClickListener {
                dismiss()
                listener?.onDismissed()

            }
        }

        return mBinding.root
    }
    override fun onDestroy() {
        super.onDestroy()
        // The binding is set only in onCreateView, so this guard covers a fragment destroyed
        // before its view was created.
        if (::mBinding.isInitialized) {
            mBinding.lottieRating.cancelAnimation()
        }

    }


    fun reportRating() {
        // These checks use exact equality, so a value such as 0 or 2.5 matches no branch and logs
        // nothing.
        if (rating == 1f) {
            AnalyticsLogger.logEvent("rate_click", "1star")
        } else if (rating == 2f) {
            AnalyticsLogger.logEvent("rate_click", "2star")
        } else if (rating == 3f) {
            AnalyticsLogger.logEvent("rate_click", "3star")
        } else if (rating == 4f) {
            AnalyticsLogger.logEvent("rate_click", "4star")
        } else if (rating == 5f) {
            AnalyticsLogger.logEvent("rate_click", "5star")
        }
    }

    interface RateDialogListener{
        fun onPrimaryAction()
        fun onSecondaryAction()
        fun onDismissed()
    }


    companion object{
        const val unset=0
    }
}
