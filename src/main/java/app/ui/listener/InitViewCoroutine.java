/*
 * A Kotlin suspend lambda bound to a WebFragment that copies a device setting and stored
 * preferences into the fragment without ever suspending. It sets the fragment's autoRotate and
 * showDownloadDialog fields; the four other preference reads discard their results.
 */
package app.ui.listener;

import android.provider.Settings;

import prefs.PrefsHelper;

import com.velrabex.whatsappweb.scanner.dualapp.WhatsAppWebApplication;
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.WebFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.WebFragment$initView$4", f = "WebFragment.kt", l = {}, m = "invokeSuspend")
public final class InitViewCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final WebFragment fragment;

    // The 2 passed to super is the lambda's arity, matching Function2.
    public InitViewCoroutine(WebFragment fragment, Continuation<? super InitViewCoroutine> dVar) {
        super(2, (Continuation) dVar);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> dVar) {
        return (Continuation<Unit>) (Continuation) new InitViewCoroutine(fragment, (Continuation) dVar);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Each invoke builds a fresh instance through create, so separate runs never share
        // continuation state, and then runs it with Unit.
        return ((InitViewCoroutine) (Object) this.create(object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ResultKt.throwOnFailure(object);

        WebFragment fragment = this.fragment;
        // The setting is 1 when auto-rotate is on; if it is absent the default 0 applies and
        // autoRotate becomes false.
        int autoRotate = Settings.System.getInt(fragment.getHostActivity().getContentResolver(), "accelerometer_rotation", 0);
        fragment.autoRotate = (autoRotate == 1);

        // Defaults to true when the key was never stored.
        fragment.showDownloadDialog = PrefsHelper.getBoolean(WhatsAppWebApplication.InstanceHolder.getInstance(), "HAS_SHOW_DOWNLOAD_DIALOG", true);

        PrefsHelper.getBoolean(WhatsAppWebApplication.InstanceHolder.getInstance(), "UPLOAD_AUDIO_EVENT", false);
        PrefsHelper.getBoolean(WhatsAppWebApplication.InstanceHolder.getInstance(), "UPLOAD_VIDEO_EVENT", false);
        PrefsHelper.getLong(WhatsAppWebApplication.InstanceHolder.getInstance(), "HAD_AUDIO_PERMISSION_TIME");
        PrefsHelper.getLong(WhatsAppWebApplication.InstanceHolder.getInstance(), "HAD_VIDEO_PERMISSION_TIME");

        return Unit.INSTANCE;
    }
}
