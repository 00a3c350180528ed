/*
 * Routes a view click to one of eleven actions chosen by kind, using target as the object each
 * action works on. Kinds 0 to 3 pass the target and the clicked view to static methods. Kinds 4 to
 * 6 call a single method on a screen. Kinds 7 to 10 change dialog, preference, file-list or
 * account state, and any other kind dismisses a Dialog. The listener keeps no state of its own, so
 * each click on it repeats the same branch.
 */
package app.listeners

import android.app.Dialog
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.impl.mediation.debugger.ui.a.e_2
import com.vungle.ads.r0_2
import com.whatscan.web.scanner.dual.app.velrabex.R
import com.velrabex.whatsappweb.scanner.dualapp.ad.InternalReferralRectangleView
import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.PermissionGuideActivity
import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.VideoGuideActivity
import com.velrabex.whatsappweb.scanner.dualapp.ui.dialog.SwitchModeDialog
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.FileDetailsDialogFragment
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.MultiAccountFragment
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.SettingsFragment
import analytics.AnalyticsLogger
import dialog.FileDeleteDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import web.dialog.LinkOpener
import app.ui.listener.FileDeleteDialogListener
import prefs.PrefsHelper
import model.FileItem
import toast.ToastUtils

// Click listener that dispatches on the kind passed in
class SharedClickListener3(
    val target: Any,
    val kind: Int
) : View.OnClickListener {

    /**
     * Each kind must be paired with a target of the matching type; a mismatched pair throws
     * ClassCastException only when clicked.
     */
    override fun onClick(view: View?) {
        // kind is fixed at construction, so every click takes the same branch; any value outside 0
        // to 10 falls to the last branch and then needs a Dialog as target.
        when (kind) {
            0 -> e_2.b(target as e_2, view)
            1 -> com.applovin.impl.mediation.debugger.ui.testmode.a_2.b(
                target as com.applovin.impl.mediation.debugger.ui.testmode.a_2,
                view
            )
            // The target must be a MaxNativeAd, even though the static method called is on
            // MaxNativeAdView.
            2 -> MaxNativeAdView.b(target as MaxNativeAd, view)
            3 -> r0_2.c(target as r0_2, view)
            4 -> (target as InternalReferralRectangleView).openAppOrStore()
            5 -> (target as PermissionGuideActivity).finish()
            6 -> (target as VideoGuideActivity).onBackPressed()
            7 -> {
                val dialog = target as SwitchModeDialog
                // The callback is optional; without one, the view selection, saved mode, toast and
                // dismiss still happen.
                dialog.modeCallback?.onBasicModeSelected()
                dialog.binding.advancedModeView.isSelected = false
                dialog.binding.basicModeView.isSelected = true
                // Saves the basic choice as 1 under WEB_MODE, so it outlives the dialog.
                PrefsHelper.putInt(dialog.context, 1, "WEB_MODE")
                ToastUtils.show(dialog.getString(R.string.toast_check_basic), Toast.LENGTH_SHORT)
                // The dialog is dismissed last, after its string has been read for the toast.
                dialog.dismiss()
            }
            8 -> {
                val fragment = target as FileDetailsDialogFragment<FileItem>
                // Playback is paused before either branch, so neither the delete prompt nor the
                // selection change runs over a playing video.
                fragment.pausePlayerIfPlaying()
                val items = fragment.items
                // isLast is worked out before any change to the list; with 5 items and
                // currentPosition 4 it is true, and it is passed on to the delete listener.
                val isLast = fragment.currentPosition == items.size - 1
                // A first click marks the current item selected; a later click on a selected item
                // either reports it as already saved or asks to delete it.
                if (items[fragment.currentPosition].isSelected) {
                    if (items[fragment.currentPosition].isSaved) {
                        ToastUtils.show(fragment.getString(R.string.str_saved_already), Toast.LENGTH_SHORT)
                    } else {
                        val deleteDialog = FileDeleteDialog(fragment.requireContext())
                        // viewType 1 and 8 pick the picture text, 2 and 16 the video text, 4 the
                        // document text, and any other value falls back to the picture text.
                        val message = when (fragment.viewType) {
                            1 -> fragment.getString(R.string.delete_a_pic_tips)
                            2 -> fragment.getString(R.string.delete_a_video_tips)
                            4 -> fragment.getString(R.string.delete_a_doc_tips)
                            8 -> fragment.getString(R.string.delete_a_pic_tips)
                            16 -> fragment.getString(R.string.delete_a_video_tips)
                            else -> fragment.getString(R.string.delete_a_pic_tips)
                        }
                        deleteDialog.message = message
                        // messageView may still be null here, and then only the stored message is
                        // set.
                        deleteDialog.messageView?.text = message
                        // The listener is set before show, so it is already in place when the
                        // dialog's buttons are used.
                        deleteDialog.listener = FileDeleteDialogListener(deleteDialog, fragment, isLast)
                        deleteDialog.show()
                    }
                } else {
                    // The delegate is told about the position before the item is marked, so at
                    // that point it still sees the item as unselected.
                    fragment.delegate?.onItemSelected(fragment.currentPosition)
                    val item = items[fragment.currentPosition]
                    item.isSelected = true
                    items[fragment.currentPosition] = item
                    // The delete button is refreshed after the flag changes, so it reflects the
                    // newly selected item.
                    fragment.updateDeleteButton()
                }
            }
            9 -> {
                val fragment = target as MultiAccountFragment
                // When canAddAccount returns false, the click does nothing.
                if (MultiAccountFragment.canAddAccount()) {
                    // addAccount runs in a main-thread coroutine tied to the fragment's lifecycle,
                    // so it is cancelled if that lifecycle is destroyed.
                    fragment.lifecycleScope.launch(Dispatchers.Main) {
                        fragment.addAccount()
                    }
                }
            }
            10 -> {
                val fragment = target as SettingsFragment
                // The tap is logged before the privacy policy link is opened.
                AnalyticsLogger.logEvent("enter_Settings_click", "privacy_policy")
                LinkOpener.openPrivacyPolicy(fragment.context)
            }
            else -> {
                val dialog = target as Dialog
                // Logs the first-download answer as no, then closes the dialog.
                AnalyticsLogger.logEvent("firstdownload_ok_click", "no")
                dialog.dismiss()
            }
        }
    }
}
