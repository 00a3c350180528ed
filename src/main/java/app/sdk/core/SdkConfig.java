/*
 * Wraps a mutable Settings2 record of SDK options: timeouts, retry and refresh values, flags, and
 * per-format ad configuration objects. SdkManager.getSettings returns this settings object. The
 * per-format configs are all null after construction and must be assigned before code such as
 * SplashAdController.onComplete or SdkManager.adConfig reads them.
 */
package app.sdk.core;

import analytics.AnalyticsConfig;

import app.ads.fullscreen.AdRequestState;

import crypto.Decryptor;

import formats.AppOpenConfig;
import formats.NativeConfig;

import interstitial.AdUnitSettings;

import app.ads.RefreshPolicy;

import rewarded.RewardedConfig;

import rules.InterstitialRules;

public final class SdkConfig {
    public Settings2 settings = null;
    public static final class Settings2 {
        
        /**
         * Four final strings are filled by Decryptor.decode in the constructor and cannot change
         * afterward.
         */
        public final String decodedLabel;
         public final int retryLimit;
         public float backoffFactor;
         public final String decodedEntry;
         public final String decodedText;
         /**
          * SdkManager.isEnabled returns this flag, not the enabled field.
          */
         public boolean debugEnabled;
         /**
          * Defaults to 6000 ms; SdkManager.adConfig copies it into AdRegistry.splashTimeout.
          */
         public long timeoutMillis;
         public int maxRetries;
         public final String decodedValue;
         /**
          * Final and set to true in the constructor; PreDrawConsentChecker reads it to decide
          * whether consent is checked at all.
          */
         public final boolean enabled;
         public long refreshIntervalMillis;
         public AdRequestState bannerConfig;
         public int retryCount = -1;
         public boolean checkNetwork = false;
         public adconfig.AppOpenSettings appOpenSettings = null;
        
        /**
         * Read through SdkManager.getAdUnitSettings; its adSlot feeds AdRegistry and the splash
         * readiness check.
         */
        public AdUnitSettings interstitialConfig;
        
        public RewardedConfig rewardedConfig;
        
        public NativeConfig nativeConfig;
        
        public AppOpenConfig appOpenConfig;
        
        public RefreshPolicy splashConfig;
        
        public InterstitialRules interstitialRules;
        
        public AnalyticsConfig analyticsConfig;
        
        public Settings2() {
            this.decodedText = Decryptor.decode(new byte[]{},
                    new byte[]{});
            this.decodedLabel = Decryptor.decode(new byte[]{},
                    new byte[]{});
            this.decodedValue = Decryptor.decode(new byte[]{},
                    new byte[]{});
            this.decodedEntry = Decryptor.decode(new byte[]{},
                    new byte[]{});
            this.timeoutMillis = 6000;
            this.refreshIntervalMillis = 60000;
            this.retryLimit = 2;
            this.debugEnabled = false;
            this.maxRetries = -1;
            this.backoffFactor = 1.0f;

            this.bannerConfig = null;
            this.interstitialConfig = null;
            this.rewardedConfig = null;
            this.nativeConfig = null;
            this.appOpenConfig = null;
            this.splashConfig = null;
            this.interstitialRules = null;
            this.analyticsConfig = null;
            this.enabled = true;
        }
    }

    /**
     * Keeps the given settings object itself, so later changes to its fields show through
     * SdkManager.getSettings.
     */
    public SdkConfig(Settings2 settings) {
        this.settings = settings;
    }
}
