/*
 * A coroutine body that, when resumed, runs the captured view's click action if that view is a
 * MultiAccountFragment.ClickRunnable, and then completes with Unit. It does no suspending work, so
 * a single call to invokeSuspend finishes it.
 */
package com.velrabex.whatsappweb.scanner.dualapp.ui.fragment;

import android.view.View;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.MultiAccountFragment$initListener$2$1", f = "MultiAccountFragment.kt", l = {}, m = "invokeSuspend")
public final class ViewClickContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final View view;

    // Arity 2 matches the (scope, continuation) pair that invoke receives.
    public ViewClickContinuation(View view, Continuation<? super ViewClickContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.view = view;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Each start gets a fresh instance that carries the same view, so state is never shared
        // between runs.
        return (Continuation<Unit>) (Continuation) new ViewClickContinuation(view, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Creates a new instance through create and runs its body at once, with Unit as the resume
        // value.
        return ((ViewClickContinuation) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when resumed with a failure, so the click action never runs after an error.
        ResultKt.throwOnFailure(obj);
        View view = this.view;
        // A null view, or any view that is not a ClickRunnable, is skipped silently and the
        // coroutine still returns Unit.
        MultiAccountFragment.ClickRunnable clickRunnable = view instanceof MultiAccountFragment.ClickRunnable ? (MultiAccountFragment.ClickRunnable) view : null;
        if (clickRunnable != null) {
            clickRunnable.run();
        }
        return Unit.INSTANCE;
    }
}
