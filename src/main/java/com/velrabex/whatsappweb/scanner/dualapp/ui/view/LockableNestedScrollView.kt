/*
 * NestedScrollView whose scrolling depends on the scrollable flag; the flag starts false, so both
 * touch handlers return false and pass touches on until a caller sets it true.
 */
package com.velrabex.whatsappweb.scanner.dualapp.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

class LockableNestedScrollView(context: Context, attrs: AttributeSet?) : NestedScrollView(context, attrs) {
    var scrollable: Boolean = false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return scrollable && super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return scrollable && super.onTouchEvent(ev)
    }
}
