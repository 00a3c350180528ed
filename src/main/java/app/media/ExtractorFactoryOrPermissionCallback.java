package app.media;

import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.BundledExtractorsAdapter;
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor;
import com.permissionx.guolindev.callback.RequestCallback;
import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.StatusActivity;

import java.util.List;

/**
 * Over an extractors factory it makes the players' progressive media
 * extractor (the file viewer, the video guide); over StatusActivity it is the storage permission
 * request's result, which refreshes the permission banner.
 */
public final class ExtractorFactoryOrPermissionCallback implements ProgressiveMediaExtractor.Factory, RequestCallback {
    public final Object target;

    public ExtractorFactoryOrPermissionCallback(Object target) {
        this.target = target;
    }

    @Override
    public ProgressiveMediaExtractor createProgressiveMediaExtractor() {
        return new BundledExtractorsAdapter((ExtractorsFactory) target);
    }

    @Override
    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
        ((StatusActivity) target).updatePermissionViews();
    }
}
