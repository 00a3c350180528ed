/*
 * Shows six account slots, each with a "more" icon that opens a small rename popup beside it, plus
 * an add-account area and a login label. lazyLoad points all eight views at this fragment's single
 * onClick, which picks the action by comparing the clicked view with each bound view. Rename
 * clicks pass the popup, this fragment, the slot's current name and a fixed key such as "Account3"
 * to RenameClickListener. Add-account runs DealAccountShowCoroutine on the IO dispatcher.
 * ScanOrListJudgeJob runs on the main dispatcher both in onResume and whenever the fragment
 * becomes visible to the user.
 */
package com.velrabex.whatsappweb.scanner.dualapp.ui.fragment

import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.ui.listener.DealAccountShowCoroutine
import app.ui.listener.RenameClickListener
import app.ui.listener.ScanOrListJudgeJob
import com.whatscan.web.scanner.dual.app.velrabex.R
import com.velrabex.whatsappweb.scanner.dualapp.base.BaseFragment
import com.velrabex.whatsappweb.scanner.dualapp.databinding.FragmentWebScannerBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WebScannerFragment : BaseFragment<FragmentWebScannerBinding>(), View.OnClickListener {

    override fun inflateBinding(inflater: LayoutInflater): ViewBinding = FragmentWebScannerBinding.inflate(inflater)

    /**
     * Gives outside code a public name for the base class's mBaseBinding.
     */
    val binding: FragmentWebScannerBinding get() = mBaseBinding

    companion object {
        /**
         * Lets Java callers write WebScannerFragment.scannerBindingOf(f) without going through
         * Companion.
         */
        @JvmStatic
        fun scannerBindingOf(fragment: WebScannerFragment): FragmentWebScannerBinding = fragment.baseBinding
    }

    /**
     * All eight views share one listener, so onClick must tell them apart by identity.
     */
    override fun lazyLoad() {

        baseBinding.apply {
            more1.setOnClickListener(this@WebScannerFragment)
            more2.setOnClickListener(this@WebScannerFragment)
            more3.setOnClickListener(this@WebScannerFragment)
            more4.setOnClickListener(this@WebScannerFragment)
            more5.setOnClickListener(this@WebScannerFragment)
            more6.setOnClickListener(this@WebScannerFragment)
            tvLogin.setOnClickListener(this@WebScannerFragment)
            clAddAccount.setOnClickListener(this@WebScannerFragment)
        }
    }

    fun showRenamePopup(view: ImageView, originName: String, accountKey: String) {
        // Inflate rename popup layout
        val popupView = LayoutInflater.from(context).inflate(R.layout.popup_layout, null)
        // WRAP_CONTENT sizes the popup to its inflated layout.
        val popupWindow =
            PopupWindow(
                popupView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        // A transparent background means only the popup layout's own drawing is visible.
        popupWindow.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        // The popup sits the anchor's height plus 50 px above the anchor's top.
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        // Coordinates are raw screen pixels: an anchor at (300, 800) that is 40 px tall places the
        // popup's top-left at (210, 710).
        popupWindow.showAtLocation(
            view,
            Gravity.NO_GRAVITY,
            location[0] - 90,
            location[1] - view.height - 50
        )

        val clRename = popupView.findViewById<ConstraintLayout>(R.id.cl_rename)
        // The account key links the rename to one slot, whatever name that slot currently shows.
        clRename.setOnClickListener(RenameClickListener(popupWindow, this@WebScannerFragment, originName, accountKey))
    }

    override fun onClick(v: View?) {
        // A null view, or one not listed here, matches no branch and nothing happens.
        when (v) {
            // Each slot N passes its own more icon as the anchor, the current text of nameN and
            // the key "AccountN".
            baseBinding.more1 -> {
                showRenamePopup(
                    baseBinding.more1,
                    baseBinding.name1.text.toString(),
                    "Account1"
                )
            }

            baseBinding.more2 -> {
                showRenamePopup(
                    baseBinding.more2,
                    baseBinding.name2.text.toString(),
                    "Account2"
                )
            }

            baseBinding.more3 -> {
                showRenamePopup(
                    baseBinding.more3,
                    baseBinding.name3.text.toString(),
                    "Account3"
                )
            }

            baseBinding.more4 -> {
                showRenamePopup(
                    baseBinding.more4,
                    baseBinding.name4.text.toString(),
                    "Account4"
                )
            }

            baseBinding.more5 -> {
                showRenamePopup(
                    baseBinding.more5,
                    baseBinding.name5.text.toString(),
                    "Account5"
                )
            }

            baseBinding.more6 -> {
                showRenamePopup(
                    baseBinding.more6,
                    baseBinding.name6.text.toString(),
                    "Account6"
                )
            }

            // tvLogin gets a listener, but clicking it does nothing.
            baseBinding.tvLogin -> {
                // No action
            }

            baseBinding.clAddAccount -> {
                // Runs inside lifecycleScope, so the work is cancelled once the fragment's
                // lifecycle is destroyed.
                lifecycleScope.launch(
                    Dispatchers.IO,
                    block = { DealAccountShowCoroutine(this@WebScannerFragment).invokeSuspend() }
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs again on every resume, not just the first one.
        lifecycleScope.launch(
            Dispatchers.Main,
            block = { ScanOrListJudgeJob(this@WebScannerFragment).run() }
        )
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Only a change to visible starts the job. A fragment that is resumed and shown at the
        // same moment can run it twice.
        if (isVisibleToUser) lifecycleScope.launch(
            Dispatchers.Main,
            block = { ScanOrListJudgeJob(this@WebScannerFragment).run() }
        )
    }
}
