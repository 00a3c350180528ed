/*
 * Handles the rename dialog for the scanner fragment: a confirmed name starts a SaveNewUserNameJob
 * for the stored url within the fragment's lifecycle scope, and cancelling does nothing.
 */
package app.ui.listener;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.WebScannerFragment;
import dialog.UserRenameDialog;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ScannerFragmentUrlListener implements UserRenameDialog.RenameListener {
    public final WebScannerFragment fragment;
    public final String url;

    public ScannerFragmentUrlListener(WebScannerFragment fragment, String url) {
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    public final void onRename(String newName) {
        // A LifecycleCoroutineScope is cancelled when its owner is destroyed, so work launched
        // into it here does not outlive the fragment.
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(fragment);

        new SaveNewUserNameJob(url, newName).launchIn(lifecycleScope);
    }

    @Override
    public final void onCancel() {
    }
}
