package ui;

/** An activity that waits for the consent step (and the ad SDK) before it goes on. */
public interface ConsentHostActivity {
    void onConsentReady();
}
