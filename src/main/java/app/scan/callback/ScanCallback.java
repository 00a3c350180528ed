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
}
