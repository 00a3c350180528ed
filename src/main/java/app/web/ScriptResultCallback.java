package app.web;

import android.webkit.ValueCallback;

import kotlin.Lazy;

public final class ScriptResultCallback implements ValueCallback {

    // The script result is read but not used further.
    @Override
    public final void onReceiveValue(Object obj) {
        String result = (String) obj;
        // Reading this static field makes VelraBexContainer initialise if it has not yet.
        Lazy lazyInstance = VelraBexContainer.lazyDefaultInstance;
    }
}
