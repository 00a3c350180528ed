package com.velrabex.whatsappweb.scanner.dualapp.ui.activity.web;

import c9.Unit;

import com.velrabex.whatsappweb.scanner.dualapp.WhatsAppWebApplication;

import g9.Continuation;

import h9.CoroutineSingletons;

import i9.DebugMetadata;
import i9.SuspendLambda;

import p9.Function2;

import prefs.PrefsHelper;

import z9.CoroutineScope;

/**
 * Coroutine body for switching dark mode off. It stores THEME_MODE as 0 and has no suspension
 * points, so invokeSuspend runs straight through to Unit. invoke builds a fresh instance for each
 * start, so no state carries over between runs.
 */
@DebugMetadata(c = "com.velrabex.whatsappweb.scanner.dualapp.ui.activity.web.WebChatViewModel$changeThemeStyle$2", f = "VelraBexViewModel.kt", l = {}, m = "invokeSuspend")
public final class ThemeLightCoroutine extends SuspendLambda implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        ThemeLightCoroutine themeLightCoroutine = new ThemeLightCoroutine(continuation);
        return themeLightCoroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        c9.i_2.w(obj);
        WhatsAppWebApplication instance = WhatsAppWebApplication.InstanceHolder.getInstance();
        PrefsHelper.putInt(instance, 0, "THEME_MODE");
        return Unit.INSTANCE;
    }

    public ThemeLightCoroutine(Continuation<? super ThemeLightCoroutine> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        ThemeLightCoroutine themeLightCoroutine = new ThemeLightCoroutine((Continuation) continuation);
        return (Continuation<Unit>) (Continuation) themeLightCoroutine;
    }
}
