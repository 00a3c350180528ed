package listener

import android.view.ViewTreeObserver
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.SettingsFragment

/**
 * Sizes the settings rows once the root has been measured (see `SettingsFragment.adjustHeight`),
 * then stops listening, since each resize starts another layout pass.
 */
class AdjustHeightListener(private val fragment: SettingsFragment) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val binding = fragment.mBaseBinding
        if (binding.clRoot.height <= 0) return
        binding.clRoot.viewTreeObserver.removeOnGlobalLayoutListener(this)
        for (row in arrayOf(binding.viewShare, binding.viewFeedback, binding.viewPrivacy, binding.viewMore)) {
            SettingsFragment.adjustHeight(fragment, row)
        }
    }
}
