package com.velrabex.whatsappweb.scanner.dualapp.ui.activity

import android.view.View
import androidx.viewbinding.ViewBinding
import app.listeners.SharedClickListener2
import app.listeners.SharedClickListener
import com.whatscan.web.scanner.dual.app.velrabex.R
import com.velrabex.whatsappweb.scanner.dualapp.base.BaseActivity

/**
 * Exit confirmation: "exit" finishes with RESULT_OK (`SharedClickListener2` case 3), "cancel" with
 * RESULT_CANCELED (`SharedClickListener` case 5), for the activity that started it for a result.
 */
class ExitActivity : BaseActivity<ViewBinding>() {

    override fun createBinding(): ViewBinding {
        val root = layoutInflater.inflate(R.layout.activity_exit, null, false)
        return ViewBinding { root }
    }

    override fun initViews() {
        mBinding.root.findViewById<View>(R.id.tv_exit).setOnClickListener(SharedClickListener2(this, 3))
        mBinding.root.findViewById<View>(R.id.tv_cancel).setOnClickListener(SharedClickListener(this, 5))
    }

    companion object {
        const val DEFAULT_RESULT = 0
    }
}
