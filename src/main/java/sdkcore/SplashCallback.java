package sdkcore;

import ui.ConsentHostActivity;

/** The splash side of ConsentHostActivity: the SDK's "consent ready" is the splash's "SDK ready". */
public interface SplashCallback extends ConsentHostActivity {
    void onSdkReady();

    @Override
    default void onConsentReady() {
        onSdkReady();
    }
}
