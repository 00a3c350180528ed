package com.velrabex.whatsappweb.scanner.dualapp.ui.activity

import android.view.View
import androidx.viewbinding.ViewBinding
import com.applovin.impl.a.a.b.a.d_2
import com.applovin.impl.a.a.b_2
import com.whatscan.web.scanner.dual.app.velrabex.R
import com.velrabex.whatsappweb.scanner.dualapp.base.BaseActivity

/**
 * Exit confirmation: "exit" finishes with RESULT_OK (`d_2` case 3), "cancel" with
 * RESULT_CANCELED (`b_2` case 5), for the activity that started it for a result.
 */
class ExitActivity : BaseActivity<ViewBinding>() {

    override fun createBinding(): ViewBinding {
        val root = layoutInflater.inflate(R.layout.activity_exit, null, false)
        return ViewBinding { root }
    }

    override fun initViews() {
        mBinding.root.findViewById<View>(R.id.tv_exit).setOnClickListener(d_2(this, 3))
        mBinding.root.findViewById<View>(R.id.tv_cancel).setOnClickListener(b_2(this, 5))
    }

    companion object {
        const val DEFAULT_RESULT = 0
    }
}
