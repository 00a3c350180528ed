package app.callback;

/** Runs the action waiting behind an ad gate; true: go on. */
public abstract class AdLoadCallback {
    public abstract void onResult(Boolean ready);
}
