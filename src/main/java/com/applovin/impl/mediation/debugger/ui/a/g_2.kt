package com.applovin.impl.mediation.debugger.ui.a

import android.content.DialogInterface
import app.scan.callback.w_2

// Dismiss listener that dispatches on the kind passed in
class g_2(
    val b: Any,
    val a: Int
) : DialogInterface.OnDismissListener {

    /**
     * Kind 0 hands the dismiss to a_2; every other kind clears the ChainExecutor's dialog
     * reference.
     */
    override fun onDismiss(di: DialogInterface?) {
        when (a) {
            0 -> a_2.c(b as a_2, di)
            else -> (b as w_2).dialog = null
        }
    }
}
