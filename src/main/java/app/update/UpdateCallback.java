/*
 * Events the update dialog reports: shown, accepted, skipped, download started, dismissed and
 * closed.
 */
package app.update;

public interface UpdateCallback {
    void onUpdateAccepted();

    void onDialogClosed();

    void onDownloadStarted();

    void onDialogDismissed();

    void onUpdateSkipped();

    void onDialogShown();
}
