package com.velrabex.whatsappweb.scanner.dualapp.ui.fragment;

import android.view.View;

import c9.b0_2;

import i9.e_2;
import i9.i_2;

import p9.p_2;

import z9.f0_2;

/**
 * Coroutine body run for a view click. It acts only when the view is a
 * MultiAccountFragment.ClickRunnable.
 */
@e_2(c = "com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.MultiAccountFragment$initListener$2$1", f = "MultiAccountFragment.kt", l = {}, m = "invokeSuspend")
public final class ViewClickContinuation extends i_2 implements p_2 {
    public final View view;

    public ViewClickContinuation(View view, g9.d_2<? super ViewClickContinuation> continuation) {
        super(2, (g9.d_2) continuation);
        this.view = view;
    }

    @Override
    public final g9.d_2<b0_2> create(Object value, g9.d_2<?> continuation) {
        // Each call builds a new instance holding its own continuation. The value argument is not
        // used.
        return (g9.d_2<b0_2>) (g9.d_2) new ViewClickContinuation(view, (g9.d_2) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ViewClickContinuation) (Object) create((f0_2) scope, (g9.d_2) continuation)).invokeSuspend(b0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        h9.a_2 coroutineSingletons = h9.a_2.COROUTINE_SUSPENDED;
        c9.i_2.w(obj);
        View view = this.view;
        // Any other view type makes this a no-op that still completes normally.
        MultiAccountFragment.ClickRunnable clickRunnable = view instanceof MultiAccountFragment.ClickRunnable ? (MultiAccountFragment.ClickRunnable) view : null;
        if (clickRunnable != null) {
            clickRunnable.run();
        }
        return b0_2.a;
    }
}
