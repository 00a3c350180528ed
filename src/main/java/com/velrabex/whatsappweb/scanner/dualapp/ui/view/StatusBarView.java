/*
 * View that measures itself as screen width by status bar height, so placing it in a layout
 * reserves the status bar area. The height is cached in StatusBarHelper.statusBarHeight, and the
 * lookup runs only while that value is -1. It is read by reflection from the platform's internal
 * dimension resources, then set to 0 on large screens if it is over 25dp, or replaced by a 25dp
 * fallback when it is missing.
 */
package com.velrabex.whatsappweb.scanner.dualapp.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import java.lang.reflect.Field;

import utils.ScreenUtils;
import statusbar.StatusBarHelper;

public class StatusBarView extends View {
    public final Context context;

    public StatusBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        this.context = context;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Context context = this.context;
        final int width = ScreenUtils.getScreenWidth(context);
        if (StatusBarHelper.statusBarHeight == -1) {
            // Read the status bar height from the internal dimension resources
            Field field = null;
            Object dimen = null;
            try {
                Class<?> dimenClass = Class.forName("com.android.internal.R$dimen");
                // Field.get is given this instance; the resource step below runs only if both the
                // field and the instance were obtained.
                dimen = dimenClass.newInstance();
                // When useLargeStatusBar() is true, the large variant is tried first; if that
                // lookup throws, field stays null and the plain status_bar_height name is used.
                if (StatusBarHelper.useLargeStatusBar()) {
                    try {
                        field = dimenClass.getField("status_bar_height_large");
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
                if (field == null) {
                    field = dimenClass.getField("status_bar_height");
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
            if (field != null && dimen != null) {
                try {
                    // The reflected field holds a resource id, which getDimensionPixelSize turns
                    // into pixels; any failure leaves the height at -1 for the checks below.
                    int resourceId = Integer.parseInt(field.get(dimen).toString());
                    StatusBarHelper.statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            boolean largeScreen;
            if (StatusBarHelper.largeScreenChecked) {
                largeScreen = StatusBarHelper.largeScreen;
            } else {
                // The screen size class is in the low four bits of screenLayout, and values 3 and
                // up are Android's large and xlarge classes; the helper caches the answer so the
                // configuration is read once.
                largeScreen = (context.getResources().getConfiguration().screenLayout & 0xf) >= 3;
                StatusBarHelper.largeScreen = largeScreen;
                StatusBarHelper.largeScreenChecked = true;
            }
            // Large screens drop a status bar taller than 25dp; otherwise fall back to 25dp
            if (largeScreen && StatusBarHelper.statusBarHeight > (int) (context.getResources().getDisplayMetrics().density * 25 + 0.5)) {
                // At density 3.0 the limit is (int) 75.5 = 75 px, so a large screen reporting 84
                // px ends with height 0.
                StatusBarHelper.statusBarHeight = 0;
            } else if (StatusBarHelper.statusBarHeight <= 0) {
                // A height zeroed by the large-screen rule stays 0 because this is an else branch;
                // for -1 or 0, the helper's density is used unless it is -1, in which case the
                // display metrics are used, so density 3.0 gives 75 px.
                float density = StatusBarHelper.density;
                if (density == -1.0F) {
                    StatusBarHelper.statusBarHeight = (int) (context.getResources().getDisplayMetrics().density * 25 + 0.5);
                } else {
                    StatusBarHelper.statusBarHeight = (int) (density * 25.0F + 0.5F);
                }
            }
        }
        // The width ignores the parent's measure specs, and the height can be 0 on large screens.
        setMeasuredDimension(width, StatusBarHelper.statusBarHeight);
    }
}
