/*
 * Inflates the date header row of a media list and keeps its date label. The required-view check
 * is done inline here rather than through a separate bind method.
 */
package com.velrabex.whatsappweb.scanner.dualapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.whatscan.web.scanner.dual.app.velrabex.R;

public final class ItemRvMediaTitleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tvDate;

    public ItemRvMediaTitleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvDate) {
        this.rootView = rootView;
        this.tvDate = tvDate;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRvMediaTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the row out of the parent for now. This lets the parent, such as a
        // list, attach it itself while the parent's layout params still apply; attachToParent adds it.
        View root = inflater.inflate(R.layout.item_rv_media_title, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // findChildViewById searches the subtrees of the root's children but never matches the
        // root itself, so tv_date must sit inside the row.
        TextView tvDate = ViewBindings.findChildViewById(root, R.id.tv_date);
        if (tvDate == null) {
            // The full resource name goes into the message, so a crash log shows which id was
            // missing.
            String missingId = root.getResources().getResourceName(R.id.tv_date);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ItemRvMediaTitleBinding((ConstraintLayout) root, tvDate);
    }
}
