/*
 * Handles the rename dialog for the web fragment: a confirmed name launches saveUserNameCoroutine
 * with the fragment, the stored url and the new name, and cancelling does nothing.
 */
package app.ui.listener;

import androidx.lifecycle.LifecycleOwnerKt;

import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.WebFragment;
import dialog.UserRenameDialog;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class WebFragmentUrlListener implements UserRenameDialog.RenameListener {

    public final WebFragment fragment;
    public final String url;

    public WebFragmentUrlListener(WebFragment fragment, String url) {
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    public final void onRename(String name) {
        // The coroutine runs on the main dispatcher in the fragment's lifecycle scope with default
        // start, so it is scheduled at once and is cancelled if the fragment is destroyed first.
        BuildersKt.launch(
                LifecycleOwnerKt.getLifecycleScope(this.fragment),
                Dispatchers.getMain(),
                CoroutineStart.DEFAULT,
                (scope, continuation) -> SaveUserNameCoroutineKt.saveUserNameCoroutine(fragment, url, name, continuation)
        );
    }

    @Override
    public final void onCancel() {
    }
}
