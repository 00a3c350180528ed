/*
 * ViewPager whose swiping can be switched off through scrollEnabled: while it is false both touch
 * hooks return false, so the pager neither intercepts nor consumes touches and they go to other
 * views. setCurrentItem(int) always jumps to the page without animation.
 */
package com.velrabex.whatsappweb.scanner.dualapp.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CanBanScrollViewPager extends ViewPager {
    /**
     * Public and mutable; callers flip it at any time, and the next touch event sees the new
     * value.
     */
    public boolean scrollEnabled = true;
    /**
     * Final true, so setCurrentItem(int) always takes the non-animated branch.
     */
    public final boolean smoothScroll = true;

    public CanBanScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!scrollEnabled)
            return false;
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (!scrollEnabled)
            return false;
        else
            return super.onTouchEvent(event);
    }

    @Override
    public final void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        // Always reached with smoothScroll true, so the page changes in one step.
        if (smoothScroll)
            super.setCurrentItem(item, false);
        else
            super.setCurrentItem(item);
    }

    @Override
    public final void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }
}
