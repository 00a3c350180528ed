/*
 * Declares a binding with no views whose getRoot returns null. throw null in its constructor
 * raises a NullPointerException on every construction.
 */
package com.velrabex.whatsappweb.scanner.dualapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutMainFunctionBinding implements ViewBinding {

    // Always fails: this binding cannot be instantiated.
    public LayoutMainFunctionBinding() {
        throw null;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return null;
    }
}
