/*
 * Connects the settings rows to their click listeners and sizes a view to fit the root layout.
 * lazyLoad gives each row a listener and registers AdjustHeightListener for the root's layout
 * passes. adjustHeight sets a view's height from the root's measured height.
 */
package com.velrabex.whatsappweb.scanner.dualapp.ui.fragment

import android.view.LayoutInflater
import android.view.View
import app.listeners.SharedClickListener2
import app.listeners.SharedClickListener
import app.listeners.SharedClickListener3
import app.listeners.SharedClickListener4
import com.velrabex.whatsappweb.scanner.dualapp.base.BaseFragment
import com.velrabex.whatsappweb.scanner.dualapp.databinding.FragmentSettingsBinding
import listener.AdjustHeightListener
import utils.ScreenUtils

class SettingsFragment : BaseFragment<FragmentSettingsBinding>() {
    override fun lazyLoad() {
        baseBinding.viewShare.setOnClickListener(SharedClickListener2(this, 12))
        baseBinding.viewFeedback.setOnClickListener(SharedClickListener(this, 12))
        baseBinding.viewPrivacy.setOnClickListener(SharedClickListener3(this, 10))
        baseBinding.viewMore.setOnClickListener(SharedClickListener4(this, 9))
        baseBinding.clRoot.viewTreeObserver.addOnGlobalLayoutListener(AdjustHeightListener(this))
    }

    override fun inflateBinding(inflater: LayoutInflater): FragmentSettingsBinding {
        return FragmentSettingsBinding.inflate(layoutInflater)
    }


    companion object {
        const val DEFAULT_VALUE = 0

        // Sets the view's height to a ninth of the root layout, but not below 56dp.
        @JvmStatic
        fun adjustHeight(settingsFragment: SettingsFragment, view: View) {
            // Until the root has been laid out its height is zero, so the call does nothing and
            // waits for a later layout pass.
            if (settingsFragment.baseBinding.clRoot.height <= 0) return
            val layoutParams = view.layoutParams
            // Example: a 1800px root gives about 199.99998, which toInt truncates to 199px. If
            // 56dp is 168px, a 1350px root gives about 150, which is raised to 168.
            val height = settingsFragment.baseBinding.clRoot.height * 0.11111111f
            val min = ScreenUtils.dpToPx(56f)
            layoutParams.height = (if (height < min) min else height).toInt()
            view.layoutParams = layoutParams
        }
    }
}
