/*
 * Coroutine body that writes 1 to the THEME_MODE preference; WebChatViewModel.changeThemeStyle
 * launches it on the IO dispatcher when switching to dark. It has no suspension points, so
 * invokeSuspend runs once straight through and returns Unit.
 */
package com.velrabex.whatsappweb.scanner.dualapp.ui.activity.web;

import kotlin.ResultKt;
import kotlin.Unit;

import com.velrabex.whatsappweb.scanner.dualapp.WhatsAppWebApplication;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import prefs.PrefsHelper;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.velrabex.whatsappweb.scanner.dualapp.ui.activity.web.WebChatViewModel$changeThemeStyle$1", f = "VelraBexViewModel.kt", l = {}, m = "invokeSuspend")
public final class ThemeDarkCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        // A fresh instance per invocation binds this run to the caller's continuation instead of
        // reusing the launched instance.
        ThemeDarkCoroutine themeDarkCoroutine = new ThemeDarkCoroutine(continuation);
        return themeDarkCoroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows the exception of a failed Result before the preference write.
        ResultKt.throwOnFailure(obj);
        WhatsAppWebApplication instance = WhatsAppWebApplication.InstanceHolder.getInstance();
        PrefsHelper.putInt(instance, 1, "THEME_MODE");
        return Unit.INSTANCE;
    }

    public ThemeDarkCoroutine(Continuation<? super ThemeDarkCoroutine> continuation) {
        // The 2 is the arity and matches invoke's scope and continuation arguments.
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Same copy step as invoke, but the instance is returned unstarted for the coroutine
        // machinery to resume.
        ThemeDarkCoroutine themeDarkCoroutine = new ThemeDarkCoroutine((Continuation) continuation);
        return (Continuation<Unit>) (Continuation) themeDarkCoroutine;
    }
}
