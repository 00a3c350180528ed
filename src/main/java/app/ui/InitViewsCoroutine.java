/*
 * Coroutine body that loads saved web-mode values into the activity's shared static WebModeState.
 * create builds a fresh instance bound to the same activity, invoke builds one and runs it at once
 * with Unit, and invokeSuspend does the work without suspending. It writes end and then start, the
 * field ModeSource.getMode reports.
 */
package app.ui;

import app.web.WebModeState;

import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.AbsMultiAccountActivity;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import prefs.PrefsHelper;

@DebugMetadata(c = "com.velrabex.whatsappweb.scanner.dualapp.ui.activity.AbsMultiAccountActivity$initViews$2", f = "AbsMultiAccountActivity.kt", l = {}, m = "invokeSuspend")
public final class InitViewsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AbsMultiAccountActivity activity;

    public InitViewsCoroutine(AbsMultiAccountActivity absMultiAccountActivity, Continuation<? super InitViewsCoroutine> continuation) {
        super(2, (Continuation<Object>) continuation);
        this.activity = absMultiAccountActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new InitViewsCoroutine(this.activity, (Continuation<? super InitViewsCoroutine>) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((InitViewsCoroutine) (Object) create((CoroutineScope) obj, (Continuation<? super InitViewsCoroutine>) ((Continuation) obj2))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result holds a failure, before any preference is read.
        ResultKt.throwOnFailure(obj);
        WebModeState webMode = AbsMultiAccountActivity.webMode;
        // end is filled first because its value is passed into the WEB_MODE read below, in the
        // argument slot that gets 0 here, so reordering these lines would change start.
        webMode.end = PrefsHelper.getInt(this.activity, 0, "WEB_MODE_DEFAULT");
        webMode.start = PrefsHelper.getInt(this.activity, webMode.end, "WEB_MODE");
        return Unit.INSTANCE;
    }
}
