package app.sdk.core;

import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.request.ForwardScope;
import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.StatusActivity;
import com.whatscan.web.scanner.dual.app.velrabex.R;

import java.util.List;

import results.ResultListener;

/**
 * Hands the SDK start result on to a listener that may be null;
 * as a ForwardToSettingsCallback (kind 16) it asks StatusActivity's user to grant storage in the settings.
 */
public final class ResultOrStorageDeniedCallback implements ResultListener, ForwardToSettingsCallback {
    public final ResultListener listener;
    public final Object target;

    public ResultOrStorageDeniedCallback(ResultListener listener, int kind) {
        this.listener = listener;
        this.target = listener;
    }

    public ResultOrStorageDeniedCallback(Object target, int kind) {
        this.listener = null;
        this.target = target;
    }

    @Override
    public void onResult(Object result) {
        if (listener != null) {
            listener.onResult(result);
        }
    }

    @Override
    public void onForwardToSettings(ForwardScope scope, List<String> deniedList) {
        StatusActivity activity = (StatusActivity) target;
        scope.showForwardToSettingsDialog(deniedList, activity.getString(R.string.storage_permission_is_required),
                activity.getString(R.string.str_ok), activity.getString(R.string.str_cancel));
    }
}
