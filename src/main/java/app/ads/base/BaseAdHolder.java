package app.ads.base;

import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

import app.ads.AdEntry;
import app.sdk.core.AdSlot;

/** What the banner manager keeps for one ad view: its slot, unit, container and view. */
public abstract class BaseAdHolder extends AdEntry {
    public AdSlot slot;
    public String adUnitId;
    public WeakReference<ViewGroup> containerRef;
    public WeakReference<View> viewRef;
    public boolean forceReload = false;
    public boolean pendingShow = false;

    /** A banner holder shares its loaded ad between screens. */
    public boolean isSingleUse() {
        return false;
    }
}
