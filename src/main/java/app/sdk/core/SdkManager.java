/*
 * A process-wide singleton that drives SDK startup: consent gating, MobileAds initialization and
 * access to the current SdkConfig. Startup goes from PreDrawConsentChecker or
 * ConsentDismissListener to loadConsentThenInit, then to SdkInitTask or initialize. Atomic flags
 * make each stage run once: initStarted guards MobileAds.initialize, and consentFlowStarted guards
 * the ConsentHostActivity ready signal. sdkConfig must be set before any getter runs, because
 * getSettings has no fallback.
 */
package app.sdk.core;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import appbase.AppConfig;

import com.google.android.gms.ads.MobileAds;

import executor.TaskExecutor;

import crypto.Decryptor;

import interstitial.AdUnitSettings;

import java.util.concurrent.atomic.AtomicBoolean;

import results.ResultListener;

import ui.ConsentHostActivity;

public final class SdkManager {
    public static final SdkManager INSTANCE = new SdkManager();
    /**
     * A second name for the same object; both fields refer to INSTANCE.
     */
    public static final SdkManager instance = INSTANCE;
    public final AtomicBoolean lifecycleRegistered = new AtomicBoolean(false);
    public final AtomicBoolean initialized = new AtomicBoolean(false);
    public Context host = null;
    public SdkConfig options = null;
    public final AtomicBoolean consentFlowStarted;
    public ResultListener callback = null;
    public SdkConfig sdkConfig = null;
    public final AtomicBoolean initFailed;
    public final AtomicBoolean initStarted;
    public final String TAG = SdkManager.class.getSimpleName();
    public AppConfig requestConfig = null;
    public final AtomicBoolean firstLaunch = new AtomicBoolean(true);
    public final AtomicBoolean consentRequired = new AtomicBoolean(false);

    
    public SdkManager() {
        Boolean bool = Boolean.FALSE;
        this.initStarted = new AtomicBoolean(bool.booleanValue());
        this.consentFlowStarted = new AtomicBoolean(bool.booleanValue());
        this.initFailed = new AtomicBoolean(bool.booleanValue());
    }
    
    public final void initialize(AppConfig appConfig, Activity activity, @Nullable ResultListener resultListener) {
        requireSettings();
        Decryptor.decode(new byte[]{},
                new byte[]{});
        // getAndSet makes initialization run once per process even when several callers race;
        // later calls go straight to the consent step.
        if (!this.initStarted.getAndSet(true)) {
            // When ads are not to be initialized, the callback is answered at once with a
            // ResultHolder holding null instead of an InitializationStatus.
            if (appConfig.shouldInitAds()) {
                getSettings().getClass();
                MobileAds.initialize(appConfig.getApplicationContext(), new InitCompleteListener(this, resultListener));
            } else if (resultListener != null) {
                ResultHolder splashConfig = new ResultHolder(null);
                resultListener.onResult(splashConfig);
            }
        }
        // Only the first ConsentHostActivity to reach this point gets a ConsentReadyTask on the
        // main thread; PreDrawConsentChecker uses the same flag.
        if (activity != null && (activity instanceof ConsentHostActivity) && !this.consentFlowStarted.getAndSet(true)) {
            TaskExecutor.getInstance().runOnMainThread(new ConsentReadyTask(activity, 29));
        }
    }
    
    /**
     * Wraps the listener, then chooses a thread. With consentRequired set, a main-thread caller
     * hands off to a background SdkInitTask, and any other thread calls initialize directly.
     * Otherwise the work is posted to the main thread. Example: with consentRequired false on a
     * worker thread, an SdkInitTask built with 3 runs on the main thread.
     */
    public final void loadConsentThenInit(AppConfig appConfig, Activity activity, @Nullable ResultListener resultListener) {
        ResultOrStorageDeniedCallback wrappedListener = new ResultOrStorageDeniedCallback(resultListener, 19);
        if (this.consentRequired.get()) {
            if (TaskExecutor.getInstance().isMainThread()) {
                TaskExecutor executor = TaskExecutor.getInstance();
                SdkInitTask task = new SdkInitTask(this, appConfig, activity, wrappedListener, 5);
                executor.backgroundExecutor.execute(task);
                return;
            }
            initialize(appConfig, activity, wrappedListener);
            return;
        }
        TaskExecutor.getInstance().runOnMainThread(new SdkInitTask(this, appConfig, activity, wrappedListener, 3));
    }
    
    /**
     * Throws a NullPointerException through throw null when no SdkConfig is set, so every getter
     * below fails fast before configuration.
     */
    public final SdkConfig.Settings2 getSettings() {
        SdkConfig config = this.sdkConfig;
        if (config == null) {
            // no configuration has been set yet
            Decryptor.decode(new byte[]{},
                    new byte[]{});
            throw null;
        }
        return config.settings;
    }
    
    public final AdUnitSettings getAdUnitSettings() {
        return getSettings().interstitialConfig;
    }

    
    public final boolean isEnabled() {
        return getSettings().debugEnabled;
    }

    
    public final Context getAppContext() {
        // Needs requestConfig to be set; prepare checks for null before calling this.
        return this.requestConfig.getApplicationContext();
    }

    
    public final void requireSettings() {
        // Called only for the exception getSettings throws when no configuration is set.
        getSettings().getClass();
    }

    /** Makes the ad host (the application's context) and the configuration ready for the splash. */
    public final void prepare() {
        requireSettings();
        // host stays null until requestConfig is assigned.
        this.host = this.requestConfig == null ? null : getAppContext();
        this.options = this.sdkConfig;
    }

    public final formats.AppOpenConfig openAdConfig() {
        return getSettings().appOpenConfig;
    }

    public final registry.AdRegistry adConfig() {
        registry.AdRegistry adRegistry = registry.AdRegistry.getInstance();
        // Writes into the shared AdRegistry singleton on each call, so the slot and timeout follow
        // the current settings.
        adRegistry.mainUnit.slot = getAdUnitSettings().adSlot;
        adRegistry.splashTimeout = getSettings().timeoutMillis;
        return adRegistry;
    }

    public final void ensureInitialized() {
        // Does nothing before requestConfig is assigned; because no activity is passed, the
        // consent step in initialize is skipped.
        if (this.requestConfig != null) {
            initialize(this.requestConfig, null, this.callback);
        }
    }
}
