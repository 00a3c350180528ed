/*
 * Routes toolbar taps on the web screen by kind: 0 flips orientation, 1 toggles fullscreen, 2
 * builds and shows the menu popup, 3 toggles rotation, and any other kind opens direct chat. The
 * menu branch stores the popup on the fragment as popupWindow and gives that popup to each menu
 * item's listener. It then detaches the content view from any parent before showing it centered on
 * layoutW.
 */
package app.ui.listener

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.scan.callback.ActionClickListener
import analytics.AnalyticsLogger
import app.tasks.ClickAction
import app.listeners.SharedClickListener2
import com.whatscan.web.scanner.dual.app.velrabex.R
import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.chat.DirectChatActivity
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.WebFragment
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.WebFragmentLauncher
import dialog.ClickHandler

/**
 * WebFragment点击监听器
 * 处理方向切换、全屏、菜单、直接聊天等点击事件
 */
class WebFragmentToolbarClickListener(
    val fragment: WebFragment,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // Any orientation other than portrait is treated as landscape and switches to
                // portrait; the analytics value records the direction of the switch.
                if (fragment.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    fragment.activity?.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    AnalyticsLogger.logEventWithValue("rotate_screen", "ver_to_hor");

                } else {
                    fragment.activity?.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    AnalyticsLogger.logEventWithValue("rotate_screen", "hor_to_ver");
                }
            }
            1 -> {
                fragment.toggleFullscreen()
            }
            2 -> {

                val popupView = WebFragment.createMenuView()
                // MATCH_PARENT in both directions. Focusable true lets the popup take touches and
                // back presses.
                val window = PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true)
                // Stored on the fragment so other listeners, such as DialogMenuListener, can
                // dismiss it later.
                fragment.popupWindow = window
                WebFragment.createMenuView().findViewById<ConstraintLayout>(R.id.cl_root)
                    .setOnClickListener(SharedClickListener2(window, 13))
                // The use-guide item is visible only while the view model's pendingReload is true.
                if (fragment.mViewModel.pendingReload) {
                    WebFragment.createMenuView().findViewById<TextView>(R.id.cb_use_guide).visibility = View.VISIBLE
                } else {
                    WebFragment.createMenuView().findViewById<TextView>(R.id.cb_use_guide).visibility = View.GONE

                }
                WebFragment.createMenuView().findViewById<TextView>(R.id.cb_dark_mode)
                    .setOnClickListener(ActionClickListener(fragment,window,2))

                WebFragment.createMenuView().findViewById<TextView>(R.id.cb_full_screen)
                    .setOnClickListener(ClickHandler( 1,window,this.fragment))
                WebFragment.createMenuView().findViewById<TextView>(R.id.cb_use_guide).setOnClickListener( ClickAction( 1,window,this.fragment))
                WebFragment.createMenuView().findViewById<TextView>(R.id.cb_logout).setOnClickListener( DialogClickListener(window,this.fragment))
                WebFragment.createMenuView().findViewById<TextView>(R.id.cb_switch_mode).setOnClickListener( SwitchClickListener( 0,window,this.fragment))
                val layoutW = fragment.mBinding.layoutW
                if (layoutW != null) {
                    // A view that already has a parent cannot be added again, so the content is
                    // detached from layoutW and then from any other parent before showAtLocation.
                    layoutW.removeView(window.getContentView())
                }

                val parent = window.getContentView().getParent()
                if (parent != null) {
                    (parent as? ViewGroup)?.removeView(window.getContentView())
                }

                window.showAtLocation(fragment.mBinding.layoutW, Gravity.CENTER, 0, 0)

            }

            3 -> {
                fragment.toggleRotation()
            }
            else -> {
                AnalyticsLogger.logEvent("enter_DC");
                val host = fragment.activity;
                if (host != null) {
                    // openDirectChat runs before the launch, and both are skipped when the
                    // fragment has no activity.
                    fragment.openDirectChat()
                    fragment.launch(WebFragmentLauncher(fragment,
                        host,
                        DirectChatActivity::class.java,
                        -1
                    ))
                }

            }
        }
    }
}
