package app.scan.callback;

import app.db.LitePalHelper;
import app.provider.ProviderFactory;

import java.util.List;

/**
 * Callback interface for scan actions.
 */
public interface ScanCallback {
    void request();
    void finish();
    void onResults(List<String> selection);
    LitePalHelper getSession();
    ProviderFactory getSettings();

    /** Shows the dialog that asks for, or sends to the settings for, the given permissions. */
    void handleRequest(ChainExecutor task, boolean showReasonOrGoSettings, List<?> permissions,
            String message, String positiveText, String negativeText);
}
