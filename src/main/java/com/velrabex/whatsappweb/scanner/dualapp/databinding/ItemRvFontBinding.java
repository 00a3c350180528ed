/*
 * Declares a binding with no fields and no factory methods; its getRoot returns null.
 */
package com.velrabex.whatsappweb.scanner.dualapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemRvFontBinding implements ViewBinding {

    @Override
    @NonNull
    public final View getRoot() {
        return null;
    }
}
