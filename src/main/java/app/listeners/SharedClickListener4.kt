/*
 * Routes a view click to one of ten actions chosen by kind, with target as the object acted on.
 * The actions include handing the click to a static method, opening a referral, toggling video
 * controls, cancelling or rating dialogs, clearing a name field, and starting or pausing video
 * playback in a file details pager; any other kind dismisses a Dialog. The playback branch reads
 * and writes several fields of the fragment, namely restoredItem, resumePosition, isScrollSettled
 * and playerOverlay, so the order of its steps matters.
 */
package app.listeners

import android.app.Dialog
import android.view.View
import android.widget.FrameLayout
import com.google.android.exoplayer2.Player
import com.applovin.impl.mediation.debugger.ui.a.e_2
import com.whatscan.web.scanner.dual.app.velrabex.R
import com.velrabex.whatsappweb.scanner.dualapp.ad.InternalReferralRectangleView
import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.VideoGuideActivity
import com.velrabex.whatsappweb.scanner.dualapp.ui.dialog.RateDialog
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.DocsFragment
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.FileDetailsDialogFragment
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.SettingsFragment
import analytics.AnalyticsLogger
import dialog.FileDeleteDialog
import dialog.RenameAccountDialog
import dialog.UserRenameDialog
import web.dialog.LinkOpener
import model.FileItem

// Click listener that dispatches on the kind passed in
class SharedClickListener4(
    val target: Any,
    val kind: Int
) : View.OnClickListener {

    /**
     * Each kind must be paired with a target of the matching type, otherwise the click throws
     * ClassCastException.
     */
    override fun onClick(view: View?) {
        // kind is fixed at construction; any value outside 0 to 9 reaches the last branch, which
        // needs a Dialog as target.
        when (kind) {
            0 -> e_2.a(target as e_2, view)
            1 -> (target as InternalReferralRectangleView).openAppOrStore()
            2 -> {
                val activity = target as VideoGuideActivity
                // The visibility of controlsLayout is the only flag for this toggle. When it is
                // visible, it becomes INVISIBLE and the two bars and the play button become GONE;
                // otherwise all four become VISIBLE.
                if (activity.binding.controlsLayout.visibility == View.VISIBLE) {
                    activity.binding.controlsLayout.visibility = View.INVISIBLE
                    activity.binding.topBar.visibility = View.GONE
                    activity.binding.bottomBar.visibility = View.GONE
                    activity.binding.playPauseButton.visibility = View.GONE
                } else {
                    activity.binding.controlsLayout.visibility = View.VISIBLE
                    activity.binding.topBar.visibility = View.VISIBLE
                    activity.binding.bottomBar.visibility = View.VISIBLE
                    activity.binding.playPauseButton.visibility = View.VISIBLE
                }
            }
            3 -> {
                val dialog = target as RenameAccountDialog
                // The dialog is dismissed before the optional listener is told, so it is already
                // closing when onCancel runs.
                dialog.dismiss()
                dialog.listener?.onCancel()
            }
            4 -> {
                // Same order as the rename cancel: dismiss first, then notify the optional
                // listener.
                val dialog = target as FileDeleteDialog
                dialog.dismiss()
                dialog.listener?.onCancel()
            }
            5 -> {
                val dialog = target as RateDialog
                dialog.dismiss()
                val listener = dialog.listener
                // Only ratings above 3.0 take the primary action. For example, 4.0 goes to
                // onPrimaryAction, while 3.0 or lower goes to onSecondaryAction.
                if (dialog.rating > 3.0f) {
                    listener?.onPrimaryAction()
                } else {
                    listener?.onSecondaryAction()
                }
                // The rating is reported after the listener runs, whichever branch was taken.
                dialog.reportRating()
                AnalyticsLogger.logEvent("rate_click", "feedback")
            }
            // Clears the typed name by setting empty text on the field.
            6 -> (target as UserRenameDialog).binding.etName.setText("")
            // dialog must be set before this click, otherwise it throws NullPointerException.
            7 -> (target as DocsFragment).dialog!!.dismiss()
            8 -> {
                val fragment = target as FileDetailsDialogFragment<FileItem>
                // findViewByPosition returns null when the current page is not laid out, and then
                // the click does nothing, not even the icon toggle.
                val itemView = fragment.layoutManager.findViewByPosition(fragment.currentPosition)
                if (itemView != null) {
                    // On first play this block loads the item, and the next check is skipped
                    // because restoredItem now equals currentItem.
                    if (fragment.restoredItem == null) {
                        fragment.restoredItem = fragment.currentItem
                        fragment.player.prepare()
                        fragment.player.playWhenReady = true
                        fragment.preparePlayback(fragment.currentItem!!)
                    }
                    // If the pager has moved to another item since the last play, the player is
                    // prepared again for the new item.
                    if (fragment.restoredItem != fragment.currentItem) {
                        fragment.player.prepare()
                        fragment.player.playWhenReady = true
                        fragment.preparePlayback(fragment.currentItem!!)
                    }
                    // Storing the item here lets the next click on the same item skip preparation.
                    fragment.restoredItem = fragment.currentItem
                    // isPlaying decides between pause and play; pausing only clears playWhenReady,
                    // so the position is kept.
                    if (fragment.isPlaying) {
                        fragment.player.playWhenReady = false
                    } else {
                        fragment.textureView.visibility = View.VISIBLE
                        fragment.isScrollSettled.set(true)
                        // A finished video restarts from 0 in the current window.
                        if (fragment.player.playbackState == Player.STATE_ENDED) {
                            fragment.player.seekTo(fragment.player.currentWindowIndex, 0L)
                        }
                        val resumePosition = fragment.resumePosition
                        // A saved resumePosition above 0 overrides that restart and is used only
                        // once. For example, 12000 seeks to 12000 ms and is then reset to 0.
                        if (resumePosition > 0L) {
                            fragment.player.seekTo(fragment.player.currentWindowIndex, resumePosition)
                            fragment.resumePosition = 0L
                        }
                        fragment.player.playWhenReady = true
                        // The cover of the visible page is kept as playerOverlay before the
                        // loading overlay is hidden.
                        fragment.playerOverlay = itemView.findViewById<FrameLayout>(R.id.fl_video_cover)
                        fragment.hideLoadingOverlay()
                    }
                    // Runs after both pause and play, so the icon follows the new state.
                    fragment.togglePlayIcon()
                }
            }
            9 -> {
                val fragment = target as SettingsFragment
                // The tap is logged before the more-apps link is opened.
                AnalyticsLogger.logEvent("enter_Settings_click", "more_our_apps")
                LinkOpener.openMoreApps(fragment.context)
            }
            else -> (target as Dialog).dismiss()
        }
    }
}
