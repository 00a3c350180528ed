package androidx.activity;

import android.app.Activity;

import ui.ConsentHostActivity;

/** App code (not the AndroidX library's): posted by SdkManager.initialize to tell the consent host it may go on. */
public final class f_2 implements Runnable {
    public final Activity activity;
    public final int kind;

    public f_2(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((ConsentHostActivity) activity).onConsentReady();
    }
}
