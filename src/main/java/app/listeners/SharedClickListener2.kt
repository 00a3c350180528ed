/*
 * Routes one View.OnClickListener to a branch chosen by the constructor's kind code, casting the
 * stored target to whatever that branch needs. Several branches are counterparts of
 * SharedClickListener under different numbers: ExitActivity finishes with RESULT_OK, the file
 * details fragment runs its secondary action, the multi-account fragment starts a different task,
 * and settings shares text instead of sending feedback. The storage branch picks by API level: on
 * API 30 and up it opens a document-tree picker plus a guide screen, and below that it uses a
 * PermissionX runtime request. Codes not listed dismiss a PopupWindow.
 */
package app.listeners

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.PopupWindow
import androidx.lifecycle.lifecycleScope
import com.google.android.exoplayer2.Player
import com.permissionx.guolindev.PermissionX
import com.applovin.impl.a.a.b.a.c_2
import com.whatscan.web.scanner.dual.app.velrabex.R
import com.velrabex.whatsappweb.scanner.dualapp.ad.InternalReferralAdaptiveView
import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.ExitActivity
import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.PermissionGuideActivity
import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.StatusActivity
import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.VideoGuideActivity
import com.velrabex.whatsappweb.scanner.dualapp.ui.dialog.SwitchModeDialog
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.FileDetailsDialogFragment
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.MultiAccountFragment
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.SettingsFragment
import app.helper.MediaFiles
import app.media.ExtractorFactoryOrPermissionCallback
import app.sdk.core.ResultOrStorageDeniedCallback
import app.ui.listener.OpenAccountActivity2Task
import dialog.OpenAppDialog
import dialog.SwitchModeTipsDialog
import dialog.UserRenameDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import web.dialog.LinkOpener
import app.ads.AdFlags
import analytics.AnalyticsLogger
import model.FileItem

/**
 * Click listener shared by several screens: [kind] picks the handler, [target] is the object it acts on.
 */
class SharedClickListener2(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener {

    /**
     * v is nullable here, unlike in SharedClickListener. Only the kind 0 and 1 helpers receive it,
     * and every other branch ignores it.
     */
    override fun onClick(v: View?) {
        when (kind) {
            // Kinds 0 and 1 pass the target and view straight to static methods on the target's
            // class.
            0 -> c_2.a(target as c_2, v)

            // This class is the same one used by SharedClickListener kind 1, but here its d method
            // is called instead of c.
            1 -> com.applovin.impl.mediation.debugger.ui.testmode.a_2.d(
                target as com.applovin.impl.mediation.debugger.ui.testmode.a_2,
                v
            )
            2 -> {
                val view = target as InternalReferralAdaptiveView
                view.openAppOrStore()
            }

            3 -> {
                val activity = target as ExitActivity
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }

            4 -> {
                val activity = target as StatusActivity
                // SDK_INT is read once, and both checks against R (API 30) use that value.
                val sdkInt = Build.VERSION.SDK_INT
                if (sdkInt >= Build.VERSION_CODES.R) {
                    // On API 30 and up the flag is cleared before access is checked, whether or
                    // not access already exists. Below 30 it is left as it was.
                    AdFlags.adsEnabled = false
                }
                if (sdkInt >= Build.VERSION_CODES.R) {
                    // When storage access already exists on API 30 and up, clearing the flag is
                    // the only effect of the click.
                    if (!MediaFiles.hasStorageAccess()) {
                        // If documentTreeLauncher is null, only the guide screen opens. Otherwise
                        // the picker is launched with a fixed initial tree URI, and the guide
                        // activity is started right after it.
                        activity.documentTreeLauncher
                            ?.launch(
                                Uri.parse(
                                    "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp/document/primary%3AAndroid%2Fmedia%2Fcom.whatsapp"
                                )
                            )
                        activity.startActivity(Intent(activity, PermissionGuideActivity::class.java))
                    }
                    // This return keeps API 30 and higher from reaching the runtime permission
                    // request below.
                    return
                }
                // Below API 30, read and write external storage are requested together. The
                // reason and settings callbacks are set before request() starts it.
                val permissionCheck = PermissionX.init(activity).permissions(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                permissionCheck.explainReasonCallback = SharedCallback(activity, 11)
                permissionCheck.forwardToSettingsCallback = ResultOrStorageDeniedCallback(activity, 16)
                permissionCheck.request(ExtractorFactoryOrPermissionCallback(activity))
            }

            5 -> {
                val activity = target as VideoGuideActivity
                val binding = activity.binding
                // The next icon is hidden on every tap, whether pausing or playing.
                binding.nextIcon.setVisibility(View.GONE)
                // isPlaying picks the branch. togglePlayback runs after either branch, so its
                // change comes after the player has already been paused or started.
                if (activity.isPlaying) {
                    activity.stopProgressUpdates()
                    activity.player.setPlayWhenReady(false)
                } else {
                    // When playback has ended, the current window is rewound to position 0 before
                    // playback resumes.
                    if (activity.player.playbackState == Player.STATE_ENDED) {
                        // Without this seek, setting playWhenReady on an ended player would leave
                        // it at the end instead of replaying.
                        activity.player.seekTo(activity.player.getCurrentWindowIndex(), 0)
                    }
                    activity.player.setPlayWhenReady(true)
                    // Progress updates are stopped and then message 1 is queued on progressHandler
                    // with a 1000 ms delay, so updates resume about one second after play starts.
                    activity.stopProgressUpdates()
                    activity.progressHandler.sendEmptyMessageDelayed(1, 1000)
                }
                activity.togglePlayback()
            }

            6 -> {
                val dialog = target as OpenAppDialog
                dialog.dismiss()
            }

            7 -> {
                val dialog = target as SwitchModeTipsDialog
                // Only the listener is called, with the dialog passed in. This branch does not
                // dismiss the dialog itself.
                dialog.listener?.onConfirm(dialog)
            }

            8 -> {
                val dialog = target as SwitchModeDialog
                dialog.dismiss()
            }

            9 -> {
                val dialog = target as UserRenameDialog
                val binding = dialog.binding
                // The enabled state of subtitleText gates the confirm. While it is disabled, the
                // tap does nothing.
                if (binding.subtitleText.isEnabled) {
                    // The dialog is dismissed before onRename runs, and a null input text is
                    // reported as an empty string.
                    dialog.dismiss()
                    val listener = dialog.listener
                    listener?.onRename(
                        dialog.binding.nameInput.text?.toString() ?: ""
                    )
                }
            }

            10 -> {
                val fragment = target as FileDetailsDialogFragment<*>
                fragment.pausePlayerIfPlaying()
                val delegate = fragment.delegate
                if (delegate != null) {
                    // Mirrors the primary action in SharedClickListener: the pause always happens, and a null
                    // currentItem throws when a delegate is set.
                    delegate.onSecondaryAction(fragment.currentItem!!)
                }
            }

            11 -> {
                val fragment = target as MultiAccountFragment
                if (MultiAccountFragment.isDualAccountSupported()) {
                    // This uses the same support check and lifecycle scope as SharedClickListener
                    // kind 11, but runs OpenAccountActivity2Task instead of LaunchAccount3Task.
                    fragment.lifecycleScope.launch(Dispatchers.Main) { OpenAccountActivity2Task(fragment).run() }
                }
            }

            12 -> {
                val fragment = target as SettingsFragment
                // This uses the same event name as the feedback branch, with "share" as the value.
                AnalyticsLogger.logEvent("enter_Settings_click", "share")
                val context = fragment.context
                // The shared text is the share_tips_another_app string resource, formatted with
                // "WT" as its argument.
                LinkOpener.shareText(context, fragment.getString(R.string.share_tips_another_app, "WT"))
            }

            else -> {
                // All codes not listed above require target to be a PopupWindow.
                val popWindow = target as PopupWindow
                popWindow.dismiss()
            }
        }
    }

}
