/*
 * Relays the ads SDK's banner events for one slot request to two receivers: the optional callback
 * given at construction and the per-slot listener that AdLoaderState holds. A load marks the slot
 * with state 1, and a failure marks it with state 2 through the shared AdLoaderState. Both
 * outcomes then remove the per-slot listener, so each registration hears at most one load result.
 * Clicks, opens, closes and impressions leave that listener registered.
 */
package app.ads.banner;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import app.ads.AdError;
import app.ads.AdEventCallback;
import app.ads.BaseAdManager;
import crypto.Decryptor;

/**
 * Forwards ad events to the request's callback and to the listener the manager keeps for the slot.
 */
public final class AdEventListener extends AdListener {
    /**
     * May be null. The failure and interaction handlers skip it when null, and onAdLoaded never
     * calls it.
     */
    public final AdEventCallback delegate;
    public final AdLoaderState host;
    public final AdSlotRequest config;

    public AdEventListener(BaseAdManager.AdEventHandler delegate, AdLoaderState host, AdSlotRequest config) {
        this.host = host;
        this.delegate = delegate;
        this.config = config;
    }

    @Override
    public void onAdLoaded() {
        this.config.slot.setState(1);
        // 50000 * 60 = 3,000,000 ms, which is 50 minutes. It is set again after every successful
        // load.
        this.config.slot.minIntervalMillis = 50000 * 60;
        // The listener is looked up twice rather than kept in a local. A null lookup means nothing
        // is registered for this slot.
        if (this.host.getAdListener(this.config.slot) != null) {
            this.host.getAdListener(this.config.slot).onAdLoaded();
        }
        // Removal runs whether or not a listener was found.
        this.host.removeAdListener(this.config.slot);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        String tag = this.host.tag;
        Decryptor.decrypt(new byte[0], new byte[0]);
        // Passes an empty placement string, whereas BannerAdListener passes the placement it looks
        // up for the slot.
        this.host.updateState(this.config.slot, "", 2);
        if (this.delegate != null) {
            // A null SDK error is passed on as null instead of being wrapped in AdError.
            this.delegate.onFailed(loadAdError == null ? null : new AdError(loadAdError));
        }
        if (this.host.getAdListener(this.config.slot) != null) {
            this.host.getAdListener(this.config.slot).onAdFailedToLoad(loadAdError);
        }
        this.host.removeAdListener(this.config.slot);
    }

    @Override
    public void onAdClicked() {
        String tag = this.host.tag;
        Decryptor.decrypt(new byte[0], new byte[0]);
        if (this.delegate != null) {
            this.delegate.onAdClicked();
        }
        // Unlike a load result, a click keeps the per-slot listener registered, so it can receive
        // later events.
        if (this.host.getAdListener(this.config.slot) != null) {
            this.host.getAdListener(this.config.slot).onAdClicked();
        }
    }

    @Override
    public void onAdClosed() {
        String tag = this.host.tag;
        Decryptor.decrypt(new byte[0], new byte[0]);
        if (this.delegate != null) {
            this.delegate.onAdClosed();
        }
        if (this.host.getAdListener(this.config.slot) != null) {
            this.host.getAdListener(this.config.slot).onAdClosed();
        }
    }

    @Override
    public void onAdOpened() {
        String tag = this.host.tag;
        Decryptor.decrypt(new byte[0], new byte[0]);
        if (this.delegate != null) {
            this.delegate.onAdOpened();
        }
        if (this.host.getAdListener(this.config.slot) != null) {
            this.host.getAdListener(this.config.slot).onAdOpened();
        }
    }

    @Override
    public void onAdImpression() {
        String tag = this.host.tag;
        Decryptor.decrypt(new byte[0], new byte[0]);
        if (this.delegate != null) {
            this.delegate.onAdImpression();
        }
        if (this.host.getAdListener(this.config.slot) != null) {
            this.host.getAdListener(this.config.slot).onAdImpression();
        }
    }
}
