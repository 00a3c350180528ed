/*
 * Handles clicks in one of two setups, picked by the constructor used. With a dialog, it opens
 * this app's system details page and closes that dialog. With a popup window, it closes the popup
 * and, if the fragment is logged in, builds and shows a logout confirmation dialog. The branch is
 * chosen by whether the dialog field is null, and the secondary constructor is the one that passes
 * null and stores the popup.
 */
package app.ui.listener

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import app.scan.callback.ActionClickListener
import utils.ScreenUtils
import com.whatscan.web.scanner.dual.app.velrabex.R
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.WebFragment

/**
 * With a dialog, opens the app's settings page; with a popup window,
 * closes it and shows the logout dialog.
 */
class DialogClickListener(
    private val fragment: WebFragment,
    private val dialog: Dialog?
) : View.OnClickListener {

    /**
     * Only the secondary constructor sets this, and only the popup branch reads it.
     */
    private lateinit var window: PopupWindow

    constructor(window: PopupWindow, fragment: WebFragment) : this(
        fragment,
        null
    ) {
        this.window = window
    }

    override fun onClick(view: View) {
        if (dialog != null) {
            run {
                val intent = Intent()
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // The package: URI built from the context's package name points the details screen
                // at this app, and FLAG_ACTIVITY_NEW_TASK starts that screen in its own task.
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri = Uri.parse("package:" + fragment.context!!.packageName)
                intent.setData(uri)
                fragment.startActivity(intent)
                dialog?.dismiss()
            }
        } else {
            run {
                window.dismiss()
                // No dialog is built when the fragment is not logged in or has no context, but the
                // popup has already been dismissed either way.
                if (fragment.isLoggedIn) {
                    val baseDialog = fragment.context
                    if (baseDialog != null) {
                        var dialog = Dialog(baseDialog)
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                        dialog.setContentView(R.layout.layout_dialog_logout)
                        if (dialog.window != null) {
                            dialog.window!!.setBackgroundDrawable(
                                ResourcesCompat.getDrawable(
                                    fragment.resources, android.R.color.transparent, null
                                )
                            )
                        }
                        dialog.setCancelable(true)
                        dialog.let {
                            run {
                                val layoutParams = WindowManager.LayoutParams()
                                layoutParams.copyFrom(it.window!!.attributes)
                                // The width is a fixed fraction of the screen width, so a 1080 px
                                // screen gives 873 px, and the height follows the content.
                                layoutParams.width =
                                    (ScreenUtils.getScreenWidth() * 0.80833334f).toInt()
                                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
                                dialog.findViewById<TextView>(R.id.tv_ok)
                                    .setOnClickListener(
                                        ActionClickListener(dialog, fragment, 3)
                                    )
                                dialog.findViewById<TextView>(R.id.tv_cancel)
                                    .setOnClickListener(
                                        DialogMenuListener(
                                            1,
                                            dialog,
                                            fragment
                                        )
                                    )
                                // The logout row is marked selected exactly when
                                // WebFragment.logoutEnabled is false.
                                dialog.findViewById<ConstraintLayout>(R.id.cl_log_out)
                                    .setSelected(!WebFragment.logoutEnabled)
                                dialog.show()
                                // The attributes were copied from the window before show and are
                                // written back after it, so only the width and height set here
                                // differ from the dialog's own settings.
                                dialog.window!!.setAttributes(layoutParams)
                            }
                        }
                    }
                }
            }
        }
    }
}
