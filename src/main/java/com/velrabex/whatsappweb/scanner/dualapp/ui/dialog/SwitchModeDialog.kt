package com.velrabex.whatsappweb.scanner.dualapp.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.ui.listener.FragmentSwitchModeListener
import app.web.OffsetState
import com.whatscan.web.scanner.dual.app.velrabex.R
import com.velrabex.whatsappweb.scanner.dualapp.databinding.DialogSwitchModeBinding
import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.UltraMainActivity
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.WebFragment

/**
 * Full-screen mode picker. Card taps are forwarded to the listener and are expected to be handled
 * there, since the dialog never dismisses itself after a choice.
 */
class SwitchModeDialog(listener: FragmentSwitchModeListener) : DialogFragment() {
    private var callback: ModeSwitchListener? = null
    var modeCallback: ModeSwitchListener? = listener
    private var currentModeState: OffsetState? = null
    lateinit var binding: DialogSwitchModeBinding
    private val modeState = UltraMainActivity.modeStateHolder
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect when called before the dialog is created, hence onCreate.
        setStyle(DEFAULT_STYLE, R.style.FullScreenDialogFragment)
        isCancelable = true
        // Copies the constructor listener, so clearing modeCallback in onDestroyView leaves the
        // card handlers working.
        callback = modeCallback
        currentModeState = modeState
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogSwitchModeBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the constructor reference is cleared; callback still holds the listener.
        modeCallback = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tapping outside the mode cards closes the dialog
        binding.root.setOnClickListener {
            dismiss()
        }
        binding.clAdvanced.setOnClickListener {
            callback?.onAdvancedModeSelected()
        }
        binding.clBasic.setOnClickListener {
            callback?.onBasicModeSelected()
        }
        binding.clWebMode.isSelected = !WebFragment.isAdvancedMode
        // A cursor of 0 marks advanced mode; a null state or any other value falls back to basic.
        when (currentModeState?.current) {
            0 -> {
                binding.chooseAdvancedMode.isSelected = true
                binding.chooseBasicMode.isSelected = false
            }
            else -> {
                binding.chooseAdvancedMode.isSelected = false
                binding.chooseBasicMode.isSelected = true
            }
        }

        binding.advancedModeIntroduce.text = context?.getString(R.string.improved_ui_upgrade_of_web)
        binding.basicModeIntroduce.text = context?.getString(R.string.original_web)
    }

    companion object {
        const val DEFAULT_STYLE = DialogFragment.STYLE_NORMAL
    }

    interface ModeSwitchListener {
        fun onBasicModeSelected()
        fun onAdvancedModeSelected()
    }
}
