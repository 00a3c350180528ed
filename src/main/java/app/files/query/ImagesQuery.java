/*
 * Runs as a coroutine body that reads all FileData rows with fileType 1 or 8 from the LitePal
 * database and passes them to MediaRepository.mapFiles. It never suspends: invokeSuspend does its
 * work in one step and returns the mapped value, or null when no rows match. create builds a fresh
 * instance bound to the same repository, and invoke runs create and then invokeSuspend.
 */
package app.files.query;

import com.velrabex.whatsappweb.scanner.dualapp.data.db.FileData;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import org.litepal.LitePal;

/**
 * Coroutine body of getAllImages: loads the stored files of type 1 or 8, newest first,
 * and maps them through the repository, or returns null when there are none.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
@kotlin.coroutines.jvm.internal.DebugMetadata(f = "FileManagerRepository.kt", l = {}, m = "invokeSuspend", c = "com.velrabex.whatsappweb.scanner.dualapp.data.repository.FileManagerRepository$getAllImages$2")
public final class ImagesQuery extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<CoroutineScope, Continuation<?>, Object> {
    public final MediaRepository repository;

    public ImagesQuery(MediaRepository repository, Continuation<? super ImagesQuery> $completion) {
        super(2, (Continuation) $completion);
        this.repository = repository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows any failure carried in result before the query runs.
        ResultKt.throwOnFailure(result);
        // Both type codes are bound as strings to the placeholders. Rows are sorted by
        // lastModifiedTime, newest first.
        List<FileData> fileList = LitePal.where("fileType = ? or fileType = ?", String.valueOf(1), String.valueOf(8)).order("lastModifiedTime desc").find(FileData.class);
        // A null list and an empty list both give null, not an empty mapped result.
        if (fileList == null || fileList.isEmpty()) {
            return null;
        }
        return MediaRepository.mapFiles(repository, fileList);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
        return (Continuation<Unit>) (Continuation) new ImagesQuery(repository, (Continuation) $completion);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope p1, Continuation<?> p2) {
        return ((ImagesQuery) (Object) create(p1, p2)).invokeSuspend(Unit.INSTANCE);
    }
}
