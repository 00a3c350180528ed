/*
 * Routes one View.OnClickListener to many unrelated click actions. The kind code fixed at
 * construction selects a branch in onClick, and that branch casts the stored target to the type it
 * needs and calls into it. Kinds 0 to 3 pass the clicked view to static methods on the target's
 * own class. Kinds 4 to 12 act directly on an activity, dialog or fragment. No state is kept
 * beyond the two constructor fields, and codes do not line up with SharedClickListener2, where the
 * same screens use other numbers.
 */
package app.listeners

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.applovin.impl.a.a.a_2
import com.inmobi.media.i9_2
import com.vungle.ads.r0_2
import com.whatscan.web.scanner.dual.app.velrabex.R
import com.velrabex.whatsappweb.scanner.dualapp.ad.InternalReferralAdaptiveView
import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.ExitActivity
import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.VideoGuideActivity
import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.country.CountryActivity
import com.velrabex.whatsappweb.scanner.dualapp.ui.dialog.RateDialog
import com.velrabex.whatsappweb.scanner.dualapp.ui.dialog.SwitchModeDialog
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.FileDetailsDialogFragment
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.MultiAccountFragment
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.SettingsFragment
import app.ui.listener.LaunchAccount3Task
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import toast.ToastUtils
import analytics.AnalyticsLogger
import prefs.PrefsHelper
import web.dialog.LinkOpener
import model.FileItem

/**
 * Click listener shared by several screens: [kind] picks the handler, [target] is the object it acts on.
 */
class SharedClickListener(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener {

    /**
     * Every branch casts target to the type its code expects, so a mismatched target and kind throws
     * ClassCastException on the click, not at construction.
     */
    override fun onClick(v: View) {
        // Each number maps to one branch. The same number means a different action in
        // SharedClickListener2, so a kind is only valid together with this class.
        when (kind) {
            // Kinds 0 to 3 hand both the target and the clicked view to a static method on the
            // target's class, so what the click does is decided there.
            0 -> a_2.f(target as a_2, v)
            1 -> com.applovin.impl.mediation.debugger.ui.testmode.a_2.c(
                target as com.applovin.impl.mediation.debugger.ui.testmode.a_2,
                v
            )
            2 -> i9_2.a(target as i9_2, v)
            3 -> r0_2.e(target as r0_2, v)

            // This performs the same action as kind 2 of SharedClickListener2.
            4 -> {
                val view = target as InternalReferralAdaptiveView
                view.openAppOrStore()
            }

            5 -> {
                val activity = target as ExitActivity
                // The matching handler in SharedClickListener2 finishes with RESULT_OK.
                activity.setResult(Activity.RESULT_CANCELED)
                // The result set just before finish is what a caller that started this activity
                // for a result receives.
                activity.finish()
            }

            6 -> {
                val activity = target as VideoGuideActivity
                activity.finish()
            }

            7 -> {
                val activity = target as CountryActivity
                // This goes through the activity's back handling rather than calling finish
                // directly, so any override of onBackPressed runs.
                activity.onBackPressed()
            }

            8 -> {
                val dialog = target as RateDialog
                // The animation is hidden and stopped before the rating bar is shown.
                dialog.mBinding.animationView.setVisibility(View.GONE)
                dialog.mBinding.animationView.cancelAnimation()
                dialog.mBinding.ratingBar.setVisibility(View.VISIBLE)
            }

            9 -> {
                val dialog = target as SwitchModeDialog
                // The callback is optional. With none set, the selection change, preference write,
                // toast and dismiss still happen.
                dialog.modeCallback?.onAdvancedModeSelected()
                dialog.binding.advancedModeItem.setSelected(true)
                dialog.binding.normalModeItem.setSelected(false)
                // This branch stores the value 0 under the WEB_MODE key, in the same step that
                // marks the advanced item as selected.
                PrefsHelper.putInt(dialog.context, 0, "WEB_MODE")
                ToastUtils.show(dialog.getString(R.string.toast_check_advanced), Toast.LENGTH_SHORT)
                dialog.dismiss()
            }

            10 -> {
                val fragment = target as FileDetailsDialogFragment<*>
                // The player is paused even when no delegate is set, so the click always stops
                // playback.
                fragment.pausePlayerIfPlaying()
                val delegate = fragment.delegate
                if (delegate != null) {
                    delegate.onPrimaryAction(fragment.currentItem!!)
                }
            }

            11 -> {
                val fragment = target as MultiAccountFragment
                // When dual accounts are not supported, the click does nothing.
                if (MultiAccountFragment.isDualAccountSupported()) {
                    var lifecycleScope =
                        fragment.lifecycleScope
                    // The task runs on the main dispatcher inside the fragment's lifecycleScope,
                    // so it is cancelled if that lifecycle is destroyed first.
                    lifecycleScope.launch(Dispatchers.Main) { LaunchAccount3Task(fragment).run() }
                }
            }

            12 -> {
                val fragment = target as SettingsFragment
                // This uses the same event name as the share branch in SharedClickListener2, with
                // "feedback" as the distinguishing value.
                AnalyticsLogger.logEvent("enter_Settings_click", "feedback")
                val context = fragment.context
                val packageName = fragment.context!!.packageName
                LinkOpener.sendFeedback(context)
            }

            else -> {
                // All other codes, negative ones included, land here and require target to be a Dialog.
                val dialog = target as Dialog
                dialog.dismiss()
            }
        }
    }

}
