package com.velrabex.whatsappweb.scanner.dualapp.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.ui.listener.FragmentSwitchModeListener
import app.web.WebModeState
import app.listeners.SharedClickListener
import app.listeners.SharedClickListener3
import com.whatscan.web.scanner.dual.app.velrabex.R
import com.velrabex.whatsappweb.scanner.dualapp.databinding.DialogSwitchModeBinding
import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.UltraMainActivity
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.WebFragment

/** Full-screen mode picker: a card tap switches the web chat to that mode and closes the picker. */
class SwitchModeDialog(listener: FragmentSwitchModeListener? = null) : DialogFragment() {
    private var callback: ModeSwitchListener? = null
    var modeCallback: ModeSwitchListener? = listener
    private var currentModeState: WebModeState? = null
    lateinit var binding: DialogSwitchModeBinding
    private val modeState = UltraMainActivity.modeStateHolder
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A picker the framework re-creates has no listener: the web chat hosting it gives one.
        if (modeCallback == null) modeCallback = (parentFragment as? WebFragment)?.let { FragmentSwitchModeListener(it) }
        // setStyle only takes effect when called before the dialog is created, hence onCreate.
        setStyle(DEFAULT_STYLE, R.style.FullScreenDialogFragment)
        isCancelable = true
        // The card handlers (SharedClickListener, SharedClickListener3) read modeCallback, which is cleared in onDestroyView.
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
        // A choice tells the listener, stores WEB_MODE, toasts and closes (SharedClickListener case 9, SharedClickListener3 case 7).
        binding.clAdvanced.setOnClickListener(SharedClickListener(this, 9))
        binding.clBasic.setOnClickListener(SharedClickListener3(this, 7))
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
