package app.callback;

/** Runs the action waiting behind an ad gate; true: go on. */
public interface AdLoadCallback {
    void onResult(Boolean ready);
}
