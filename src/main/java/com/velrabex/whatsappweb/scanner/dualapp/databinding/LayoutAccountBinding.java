/*
 * Holds the avatar image and the name label of one account entry, both found by id inside a
 * LinearLayout root.
 */
package com.velrabex.whatsappweb.scanner.dualapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.whatscan.web.scanner.dual.app.velrabex.R;

public final class LayoutAccountBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final TextView etName;

    /**
     * The avatar comes first and the root second here, so anyone calling this constructor must
     * keep that order.
     */
    public LayoutAccountBinding(@NonNull ImageView ivAvatar, @NonNull LinearLayout rootView,
            @NonNull TextView etName) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.etName = etName;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Looks up every view of the layout; a missing one throws a NullPointerException naming its id.
     */
    @NonNull
    public static LayoutAccountBinding bind(@NonNull View rootView) {
        ImageView ivAvatar = RequiredViews.find(rootView, R.id.iv_avatar);
        TextView etName = RequiredViews.find(rootView, R.id.et_name);
        // The root is passed second to match the constructor, and the cast requires the entry's
        // outer element to be a LinearLayout.
        return new LayoutAccountBinding(ivAvatar, (LinearLayout) rootView, etName);
    }
}
