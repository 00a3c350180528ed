/*
 * Coroutine body that writes 0 to the THEME_MODE preference, launched on the IO dispatcher by
 * WebChatViewModel.changeThemeStyle when switching to light. Nothing in it suspends, so one
 * invokeSuspend call does all the work and returns Unit.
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

@DebugMetadata(c = "com.velrabex.whatsappweb.scanner.dualapp.ui.activity.web.WebChatViewModel$changeThemeStyle$2", f = "VelraBexViewModel.kt", l = {}, m = "invokeSuspend")
public final class ThemeLightCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        // Each invocation gets its own instance tied to the given continuation.
        ThemeLightCoroutine themeLightCoroutine = new ThemeLightCoroutine(continuation);
        return themeLightCoroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed Result is rethrown here, so no preference is written in that case.
        ResultKt.throwOnFailure(obj);
        WhatsAppWebApplication instance = WhatsAppWebApplication.InstanceHolder.getInstance();
        PrefsHelper.putInt(instance, 0, "THEME_MODE");
        return Unit.INSTANCE;
    }

    public ThemeLightCoroutine(Continuation<? super ThemeLightCoroutine> continuation) {
        // The 2 is the lambda's arity: scope and continuation.
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Builds the instance that the coroutine machinery starts and resumes, while invoke is the
        // direct-call path.
        ThemeLightCoroutine themeLightCoroutine = new ThemeLightCoroutine((Continuation) continuation);
        return (Continuation<Unit>) (Continuation) themeLightCoroutine;
    }
}
