/*
 * Shows a dismissible survey of six reasons, where the sixth uncovers a free-text field, and
 * reports the choice to an optional SurveyListener. onCreateView builds the binding by hand, wires
 * every option, the close icon, the submit label and the text field to this fragment, then replays
 * any reason already stored in answer. selectReason is the single place that changes the
 * selection: it updates answer, tells the listener and toggles the icons, the submit state and the
 * text cover. onClick routes taps to selectReason, to close or to submit.
 */
package com.velrabex.whatsappweb.scanner.dualapp.ui.dialog

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings
import com.whatscan.web.scanner.dual.app.velrabex.R
import com.velrabex.whatsappweb.scanner.dualapp.WhatsAppWebApplication
import com.velrabex.whatsappweb.scanner.dualapp.databinding.DialogSurveyBinding
import dialog.SurveyData
import dialog.SurveyInsetsListener
import dialog.SurveyListener
import dialog.SurveyTextWatcher
import toast.ToastUtils
import analytics.AnalyticsLogger
import prefs.PrefsHelper
import utils.ScreenUtils

class SurveyDialog : DialogFragment(), View.OnClickListener {

    companion object {

        /**
         * Reason value meaning nothing is chosen; onCreateView skips restoring a selection when
         * answer.reason equals it.
         */
        const val noReason = 0
    }

    lateinit var binding: DialogSurveyBinding
    /**
     * Every call goes through ?., so with no listener set the dialog works but sends no callbacks.
     */
    var listener: SurveyListener? = null
    /**
     * Text saved for the free-text reason while another reason is selected; it is put back into
     * the field when reason 6 is chosen again.
     */
    private var othersText: String = ""
    private var hasPendingOthers: Boolean = false
    /**
     * Kept on the fragment rather than the view, so a recreated view gets its reason back in
     * onCreateView.
     */
    val answer: SurveyData = SurveyData()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_survey, container, false)
        val layout = view as ConstraintLayout

        // Looks up a required child view and fails with its resource name when it is missing
        fun <T : View> requireChild(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val etReason = requireChild<AppCompatEditText>(R.id.et_reason)
        val ivClose = requireChild<ImageView>(R.id.iv_close)
        val ivOptions1 = requireChild<ImageView>(R.id.iv_options_1)
        val ivOptions2 = requireChild<ImageView>(R.id.iv_options_2)
        val ivOptions3 = requireChild<ImageView>(R.id.iv_options_3)
        val ivOptions4 = requireChild<ImageView>(R.id.iv_options_4)
        val ivOptions5 = requireChild<ImageView>(R.id.iv_options_5)
        val ivOptions6 = requireChild<ImageView>(R.id.iv_options_6)
        val tvOptions1 = requireChild<TextView>(R.id.tv_options_1)
        val tvOptions2 = requireChild<TextView>(R.id.tv_options_2)
        val tvOptions3 = requireChild<TextView>(R.id.tv_options_3)
        val tvOptions4 = requireChild<TextView>(R.id.tv_options_4)
        val tvOptions5 = requireChild<TextView>(R.id.tv_options_5)
        val tvOptions6 = requireChild<TextView>(R.id.tv_options_6)
        val tvSubmit = requireChild<TextView>(R.id.tv_submit)
        // The title is only checked for presence; its reference is not kept.
        requireChild<TextView>(R.id.tv_title)
        val vEtCover = requireChild<View>(R.id.v_et_cover)
        val viewCutoutLeftOrRight = requireChild<View>(R.id.view_cutout_left_or_right)
        val viewCutoutTopOrBottom = requireChild<View>(R.id.view_cutout_top_or_bottom)
        // Arguments are positional; the root layout is passed twice, so clRoot and root are the
        // same view.
        binding = DialogSurveyBinding(
            layout, layout,
            etReason, ivClose, ivOptions1, ivOptions2, ivOptions3, ivOptions4,
            ivOptions5, ivOptions6, tvOptions1, tvOptions2, tvOptions3,
            tvOptions4, tvOptions5, tvOptions6, tvSubmit, vEtCover,
            viewCutoutLeftOrRight, viewCutoutTopOrBottom
        )

        // Runs before any click, text or inset listener is attached and before the stored answer
        // is applied.
        listener?.onCreated()

        binding.ivClose.setOnClickListener(this)
        binding.tvOptions1.setOnClickListener(this)
        binding.ivOptions1.setOnClickListener(this)
        binding.tvOptions2.setOnClickListener(this)
        binding.ivOptions2.setOnClickListener(this)
        binding.tvOptions3.setOnClickListener(this)
        binding.ivOptions3.setOnClickListener(this)
        binding.tvOptions4.setOnClickListener(this)
        binding.ivOptions4.setOnClickListener(this)
        binding.tvOptions5.setOnClickListener(this)
        binding.ivOptions5.setOnClickListener(this)
        binding.tvOptions6.setOnClickListener(this)
        binding.ivOptions6.setOnClickListener(this)
        binding.tvSubmit.setOnClickListener(this)
        binding.etReason.addTextChangedListener(SurveyTextWatcher(this))
        // Below API 28 no inset listener is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            binding.clRoot.setOnApplyWindowInsetsListener(SurveyInsetsListener(this))
        }

        // If a reason is stored, the listener hears about it twice: here and again inside
        // selectReason. For example, a stored reason 3 marks icon 3 selected and enables submit.
        listener?.onSurveyChanged(answer)
        if (answer.reason != noReason) {
            selectReason(answer.reason)
        }
        return binding.root
    }

    override fun onDestroyView() {
        // The listener is told before the fragment's own view teardown runs.
        listener?.onDestroyView()
        super.onDestroyView()
    }

     /**
      * Example: choose 6, then 2: othersText takes answer.txtFeedback, the field is cleared and
      * covered; choosing 6 again puts that text back.
      */
     fun selectReason(reason: Int) {

        binding.ivOptions1.isSelected = false
        binding.ivOptions2.isSelected = false
        binding.ivOptions3.isSelected = false
        binding.ivOptions4.isSelected = false
        binding.ivOptions5.isSelected = false
        binding.ivOptions6.isSelected = false

        // hasPendingOthers is true only while reason 6 is the current choice. Leaving it stores
        // answer.txtFeedback (empty when null) in othersText, which is put back into the field if 6
        // is picked again.
        if (hasPendingOthers) {
            othersText = binding.etReason.text.toString()
            othersText = answer.txtFeedback ?: ""
        }

        // Cleared before the branch so only the reason 6 branch can set it again.
        hasPendingOthers = false
        binding.tvSubmit.isSelected = true
        answer.reason = reason

        // The listener gets the new reason before the icons and text field are updated.
        listener?.onSurveyChanged(answer)

        // A value outside 1 to 6 matches no branch: every icon stays unselected, submit stays
        // selected and the text field is left as it was.
        when (reason) {
            1 -> {

                binding.ivOptions1.isSelected = true
                resetOthersInput()
            }

            2 -> {

                binding.ivOptions2.isSelected = true

                resetOthersInput()
            }

            3 -> {

                binding.ivOptions3.isSelected = true

                resetOthersInput()
            }

            4 -> {

                binding.ivOptions4.isSelected = true

                resetOthersInput()
            }

            5 -> {

                binding.ivOptions5.isSelected = true

                resetOthersInput()
            }

            6 -> {
                // Submit starts unselected for the free-text reason, so a submit tap is ignored
                // until something else marks it selected.
                binding.tvSubmit.isSelected = false
                hasPendingOthers = true
                binding.ivOptions6.isSelected = true

                binding.vEtCover.visibility = View.GONE

                // An empty saved text leaves whatever the field holds.
                if (othersText.isNotEmpty()) {

                    binding.etReason.setText(othersText)
                }
            }
        }
    }

    /**
     * Used by reasons 1 to 5: hides the keyboard, covers the field and clears its text and focus.
     */
    private fun resetOthersInput() {
        ScreenUtils.hideKeyboard(activity)
        binding.vEtCover.visibility = View.VISIBLE
        binding.etReason.setText("")
        binding.etReason.clearFocus()
    }

    /**
     * Views are matched by identity, and each option's label and icon map to the same reason.
     */
    override fun onClick(v: View) {
        if (v === binding.ivClose) {
            // Closing writes no analytics and does not set the submitted flag.
            dismiss()
            listener?.onSurveyChanged(null)
            listener?.onClosed()
        } else if (v === binding.tvOptions1 || v === binding.ivOptions1) {
            selectReason(1)
        } else if (v === binding.tvOptions2 || v === binding.ivOptions2) {
            selectReason(2)
        } else if (v === binding.tvOptions3 || v === binding.ivOptions3) {
            selectReason(3)
        } else if (v === binding.tvOptions4 || v === binding.ivOptions4) {
            selectReason(4)
        } else if (v === binding.tvOptions5 || v === binding.ivOptions5) {
            selectReason(5)
        } else if (v === binding.tvOptions6 || v === binding.ivOptions6) {
            selectReason(6)
        } else if (v === binding.tvSubmit) {
            // The selected state of the submit label is its enabled flag.
            if (!binding.tvSubmit.isSelected) return
            // Read before dismiss so the typed text is still available for reason 6.
            val text = binding.etReason.text.toString()
            when (answer.reason) {
                1 -> {
                    AnalyticsLogger.logEvent("reasons_not_login", "1")
                }

                2 -> {
                    AnalyticsLogger.logEvent("reasons_not_login", "2")
                }

                3 -> {
                    AnalyticsLogger.logEvent("reasons_not_login", "3")
                }

                4 -> {
                    AnalyticsLogger.logEvent("reasons_not_login", "4")
                }

                5 -> {
                    AnalyticsLogger.logEvent("reasons_not_login", "5")
                }

                6 -> {
                    // Reason 6 sends two events: the category as "others" and the typed text under
                    // its own key.
                    AnalyticsLogger.logEvent("reasons_not_login", "others")
                    AnalyticsLogger.logEvent("not_login_others", text)
                }
            }

            // After logging, the order is toast, dismiss, listener notified with null, onClosed,
            // then the flag is saved.
            ToastUtils.show(R.string.login_feed_back_tips, Toast.LENGTH_SHORT)
            dismiss()
            listener?.onSurveyChanged(null)
            listener?.onClosed()
            // Stored through the application instance, so the write does not depend on the dialog
            // still being attached.
            PrefsHelper.putBoolean(WhatsAppWebApplication.instance, "HAS_SURVEY_SUBMITTED", true)
        }
    }
}
