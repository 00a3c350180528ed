/*
 * Coroutine body that loads saved state into a VelraBexContainer. It reads from PrefsHelper
 * whether audio and video upload events were already recorded, along with the stored audio and
 * video permission times, and writes each value to the container's matching field. invoke creates
 * a fresh instance bound to the same container and runs it at once. The body has no suspension
 * points, so it finishes in a single call and returns Unit.
 */
package app.web;

import com.velrabex.whatsappweb.scanner.dualapp.WhatsAppWebApplication;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import prefs.PrefsHelper;

@DebugMetadata(
    c = "com.velrabex.whatsappweb.scanner.dualapp.web.VelraBexContainer$init$2",
    f = "VelraBexContainer.kt",
    l = {}, 
    m = "invokeSuspend"
)
public final class WebContainerInitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    // The target whose fields are filled; every copy made by create shares it.
    public final VelraBexContainer container;

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((WebContainerInitCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result carries a failure, before any preference is read.
        ResultKt.throwOnFailure(result);

        VelraBexContainer velraBexContainer = this.container;
        velraBexContainer.getClass();
        PrefsHelper.getBoolean(WhatsAppWebApplication.InstanceHolder.getInstance(), "HAS_SHOW_DOWNLOAD_DIALOG", true);
        // The upload flags default to false when their keys have never been saved.
        boolean audioUploadReported = PrefsHelper.getBoolean(WhatsAppWebApplication.InstanceHolder.getInstance(), "UPLOAD_AUDIO_EVENT", false);
        this.container.audioUploadReported = audioUploadReported;
        boolean videoUploadReported = PrefsHelper.getBoolean(WhatsAppWebApplication.InstanceHolder.getInstance(), "UPLOAD_VIDEO_EVENT", false);
        this.container.videoUploadReported = videoUploadReported;
        long audioPermissionTime = PrefsHelper.getLong(WhatsAppWebApplication.InstanceHolder.getInstance(), "HAD_AUDIO_PERMISSION_TIME");
        this.container.audioPermissionTime = audioPermissionTime;
        long videoPermissionTime = PrefsHelper.getLong(WhatsAppWebApplication.InstanceHolder.getInstance(), "HAD_VIDEO_PERMISSION_TIME");
        this.container.videoPermissionTime = videoPermissionTime;
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // The scope argument is ignored; only the container and the completion carry over to the
        // new instance.
        return (Continuation<Unit>) (Continuation) new WebContainerInitCoroutine(this.container, (Continuation) completion);
    }

    public WebContainerInitCoroutine(VelraBexContainer container, Continuation<? super WebContainerInitCoroutine> continuation) {
        // Arity 2 matches Function2: the scope and the continuation passed to invoke.
        super(2, (Continuation) continuation);
        this.container = container;
    }
}
