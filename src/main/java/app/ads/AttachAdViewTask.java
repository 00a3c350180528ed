/*
 * Wraps re-attaching a banner view as a Runnable, so the work can be posted and run later through
 * AdManager.attachAdView.
 */
package app.ads;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

/** Puts a banner's ad view back into its container. */
public final class AttachAdViewTask implements Runnable {
    public final ViewGroup container;
    public final AdView view;

    public AttachAdViewTask(AdManager manager, ViewGroup container, AdView view, int kind) {
        this.container = container;
        this.view = view;
    }

    /**
     * Does nothing when the container is null or the view already has a parent.
     */
    @Override
    public void run() {
        AdManager.attachAdView(container, view);
    }
}
