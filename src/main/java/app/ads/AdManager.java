/*
 * Banner loading runs through loadAd, which picks or assigns a container tag, records the holder
 * and listener under that tag, creates an AdView for the holder's slot and routes the view's load,
 * failure and click callbacks to whatever listener is registered for the tag when each callback
 * fires. Slot-keyed maps (ad views, per-tag states, active tags) and tag-keyed maps (entries,
 * listeners, lifecycle states) are filled here and read by screens through the small getters and
 * setters. Inside this class the tag-keyed maps are touched under the instance monitor, while
 * loadingStates is guarded by the separate lock object.
 */
package app.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import admanager.AdLoadListener;
import adtracking.ViewTracker;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import java.util.HashMap;
import java.util.Map;

import app.sdk.core.AdSlot;

/**
 * Loads banners into their containers and keeps, per container tag, the holder, the listener and the
 * lifecycle state (1 resumed, 2 paused, 3 destroyed), and per slot its ad view and the state of each tag
 * (0 loading, 1 loaded, 2 failed).
 */
public final class AdManager {
    /**
     * One manager shared by every screen; because its maps are keyed by tag, a second container
     * with the same tag replaces the first one's holder and listener.
     */
    public static final AdManager instance = new AdManager();
    /**
     * Process-wide settings returned by getConfig; isRefreshDue reads refreshMillis from this same
     * object.
     */
    private static final Config CONFIG = new Config();

    /**
     * Monitor for loadingStates only, separate from the instance monitor that the synchronized
     * methods use.
     */
    public final Object lock = new Object();
    public final Map<String, AdEntry> entries = new HashMap<>();
    /**
     * True while a slot's banner request is in flight and false once it loads or fails;
     * releaseSlot drops the entry.
     */
    public final Map<AdSlot, Boolean> loadingStates = new HashMap<>();
    public int activePosition = -1;
    private final Map<String, Integer> lifecycleStates = new HashMap<>();
    private final Map<String, AdLoadListener> listeners = new HashMap<>();
    private final Map<AdSlot, AdView> adViews = new HashMap<>();
    /**
     * Per slot, the load state each tag last saw; a missing entry reads as -1 through getTagState.
     */
    private final Map<AdSlot, Map<String, Integer>> tagStates = new HashMap<>();
    /**
     * The tag that last loaded or saved each slot; unregisterTag clears it only while it still
     * names the leaving tag.
     */
    private final Map<AdSlot, String> activeTags = new HashMap<>();
    private AdLoadListener activeListener;
    /**
     * Counter for generated tags; it is pre-incremented, so the first generated tag is ad_view_1.
     */
    private int nextTag = 0;

    public static final class Config {
        /** When on, a slot's loaded banner is shared by every screen that shows the slot. */
        public boolean enabled = false;
        /**
         * 3,600,000 ms is one hour.
         */
        public long expirationMillis = 3600000L;
        /**
         * 60,000 ms is one minute, the age after which isRefreshDue treats a loaded banner as due.
         */
        public long refreshMillis = 60000L;
    }

    public static Config getConfig() {
        return CONFIG;
    }

    /**
     * A container whose tag is set keeps that tag; otherwise a fresh ad_view_N tag is written back
     * onto the container, so later lookups by the container's tag reach the same entries. With no
     * slot the listener hears onAdFailed(null) at once and no view is made, though the holder
     * stays registered.
     */
    public void loadAd(Context context, final AdViewHolder holder, AdLoadListener listener) {
        final ViewGroup container = holder.containerRef == null ? null : holder.containerRef.get();
        final String tag;
        // Tag choice, the counter and the holder and listener maps change together under the
        // instance monitor, so two concurrent loads cannot receive the same generated tag.
        synchronized (this) {
            tag = container != null && container.getTag() != null ? container.getTag().toString() : "ad_view_" + (++nextTag);
            entries.put(tag, holder);
            // A null listener leaves any listener already stored for this tag in place.
            if (listener != null) {
                listeners.put(tag, listener);
            }
        }
        if (container != null) {
            container.setTag(tag);
            ViewTracker.instance.track(container);
        }
        final AdSlot slot = holder.slot;
        if (slot == null) {
            if (listener != null) {
                listener.onAdFailed(null);
            }
            return;
        }
        // The tag becomes the slot's current user, and its state is set to 0 before the request
        // starts.
        activeTags.put(slot, tag);
        setTagState(slot, tag, 0);
        synchronized (lock) {
            loadingStates.put(slot, true);
        }
        // A new AdView is made on every call and replaces any view stored earlier for the slot.
        final AdView adView = new AdView(context);
        adView.setAdUnitId(slot.unitId);
        adView.setAdSize(holder.adSize);
        adViews.put(slot, adView);
        // The callbacks look the listener up by tag when they fire, so a listener removed through
        // removeListener in the meantime is not called.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Slot state 1 is what isRefreshDue checks, together with the slot's
                // stateChangedAt.
                slot.setState(1);
                setTagState(slot, tag, 1);
                synchronized (lock) {
                    loadingStates.put(slot, false);
                }
                // The view is added only if the container still exists and the view has no parent
                // yet.
                attachAdView(container, adView);
                AdLoadListener l = (AdLoadListener) getListener(tag);
                if (l != null) {
                    l.onAdLoaded();
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // A null error is recorded as an empty message.
                slot.lastError = error == null ? "" : error.getMessage();
                slot.setState(2);
                setTagState(slot, tag, 2);
                synchronized (lock) {
                    loadingStates.put(slot, false);
                }
                AdLoadListener l = (AdLoadListener) getListener(tag);
                if (l != null) {
                    l.onAdFailed(error);
                }
            }

            @Override
            public void onAdClicked() {
                AdLoadListener l = (AdLoadListener) getListener(tag);
                if (l != null) {
                    l.onAdClicked();
                }
            }
        });
        // The holder's prepared request is used when it has one; otherwise a default request is
        // built.
        adView.loadAd(holder.adRequest != null ? holder.adRequest : new AdRequest.Builder().build());
    }

    /**
     * Preloading is the same as a normal load, so the view is attached to the container as soon as
     * it loads.
     */
    public void preload(Context context, AdViewHolder holder, AdLoadListener listener) {
        loadAd(context, holder, listener);
    }

    /**
     * Clears forceReload and reloads the given view with a default request; the listener already
     * set on the view by loadAd still reports the result and updates the states.
     */
    public void refreshAd(AdViewHolder holder, AdView view) {
        holder.forceReload = false;
        view.loadAd(new AdRequest.Builder().build());
    }

    /**
     * A view that already has a parent is skipped, because adding it to a second parent would
     * throw IllegalStateException.
     */
    public static void attachAdView(ViewGroup container, AdView view) {
        if (container != null && view != null && view.getParent() == null) {
            container.addView(view);
        }
    }

    /**
     * Returns the first direct child that is an AdView, or null for a plain view or when none is
     * found; nested views are not searched.
     */
    public static AdView findAdView(View container) {
        if (container instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) container;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (group.getChildAt(i) instanceof AdView) {
                    return (AdView) group.getChildAt(i);
                }
            }
        }
        return null;
    }

    /**
     * Detaches every direct AdView child without destroying it, walking from the end so the
     * indices stay valid.
     */
    public static void removeAdViews(View container) {
        if (container instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) container;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                if (group.getChildAt(i) instanceof AdView) {
                    group.removeViewAt(i);
                }
            }
        }
    }

    /**
     * True only when the view's parent is exactly this container; a null view gives false.
     */
    public static boolean isAdViewAttached(View container, AdView view) {
        return view != null && view.getParent() == container;
    }

    public synchronized void setLifecycleState(String tag, int state) {
        lifecycleStates.put(tag, state);
    }

    public void attachContainer(View container, String tag) {
        ViewTracker.instance.track(container);
    }

    /**
     * Clears pendingShow on the tag's holder; unknown tags and entries of other types are ignored.
     */
    public synchronized void cancelPending(String tag) {
        AdEntry entry = entries.get(tag);
        if (entry instanceof AdViewHolder) {
            ((AdViewHolder) entry).pendingShow = false;
        }
    }

    /**
     * The lookup uses the slot alone, so every tag that shares a slot gets the view made most
     * recently for it.
     */
    public AdView getAdView(AdSlot slot, String tag) {
        return adViews.get(slot);
    }

    /** Whether another resumed screen still shows the slot. */
    public synchronized boolean isSlotInUse(AdSlot slot) {
        // Counts holders that use this exact slot (compared by reference) and whose lifecycle
        // state is 1; with two such screens, one paused (2) and one resumed (1), users ends at 1
        // and the result is true.
        int users = 0;
        for (Map.Entry<String, AdEntry> e : entries.entrySet()) {
            Integer state = lifecycleStates.get(e.getKey());
            if (e.getValue() instanceof AdViewHolder && ((AdViewHolder) e.getValue()).slot == slot && state != null && state == 1) {
                users++;
            }
        }
        return users > 0;
    }

    /**
     * Forgets the slot's ad view without destroying or detaching it.
     */
    public void clearSlotCache(AdSlot slot) {
        adViews.remove(slot);
    }

    /**
     * State -1 means the slot is no longer treated as loaded, so isRefreshDue returns false for
     * it.
     */
    public void resetSlot(AdSlot slot) {
        if (slot != null) {
            slot.setState(-1);
        }
    }

    /**
     * Drops the slot's loading flag under lock, the same monitor that loadAd and its callbacks
     * use.
     */
    public void releaseSlot(AdSlot slot) {
        synchronized (lock) {
            loadingStates.remove(slot);
        }
    }

    public void setActiveListener(AdLoadListener listener) {
        activeListener = listener;
    }

    public AdLoadListener getActiveListener() {
        return activeListener;
    }

    /**
     * Forgets one tag's load state for the slot; getTagState then reports -1 for that tag.
     */
    public synchronized void removeTagFromSlot(AdSlot slot, String tag) {
        Map<String, Integer> states = tagStates.get(slot);
        if (states != null) {
            states.remove(tag);
        }
    }

    /**
     * The active tag is cleared only if it still names this tag, so a screen leaving late does not
     * drop a newer screen's claim; the tag's lifecycle state is removed in both cases.
     */
    public synchronized void unregisterTag(AdSlot slot, String tag) {
        if (tag.equals(activeTags.get(slot))) {
            activeTags.remove(slot);
        }
        lifecycleStates.remove(tag);
    }

    public synchronized void removeListener(String tag) {
        listeners.remove(tag);
    }

    public synchronized Object getListener(String tag) {
        return listeners.get(tag);
    }

    public synchronized void removeHolder(String tag) {
        entries.remove(tag);
    }

    public synchronized Object getHolder(String tag) {
        return entries.get(tag);
    }

    /**
     * Marks the tag as the slot's active user, as loadAd does when a load starts.
     */
    public synchronized void saveState(AdSlot slot, String tag) {
        activeTags.put(slot, tag);
    }

    public synchronized String getActiveTag(AdSlot slot) {
        return activeTags.get(slot);
    }

    /**
     * Creates the slot's tag map on first use; the method is synchronized so loadAd and the ad
     * callbacks cannot both create it.
     */
    private synchronized void setTagState(AdSlot slot, String tag, int state) {
        Map<String, Integer> states = tagStates.get(slot);
        if (states == null) {
            states = new HashMap<>();
            tagStates.put(slot, states);
        }
        states.put(tag, state);
    }

    /**
     * Returns -1 when the slot or the tag has no recorded state.
     */
    public synchronized int getTagState(AdSlot slot, String tag) {
        Map<String, Integer> states = tagStates.get(slot);
        Integer state = states == null ? null : states.get(tag);
        return state == null ? -1 : state;
    }

    /**
     * A tag counts as showing only when its last load succeeded (1) and its screen is resumed (1);
     * a paused or never-set lifecycle gives false.
     */
    public synchronized boolean isTagShowing(AdSlot slot, String tag) {
        Integer lifecycle = lifecycleStates.get(tag);
        return getTagState(slot, tag) == 1 && lifecycle != null && lifecycle == 1;
    }

    /** A loaded banner is reloaded once it has been up for the refresh interval. */
    public boolean isRefreshDue(AdViewHolder holder) {
        // With refreshMillis at 60000, a slot that entered state 1 at time t is not due at t +
        // 59999 and is due at t + 60000; a slot in any other state is never due.
        return holder.slot != null && holder.slot.state == 1
                && System.currentTimeMillis() - holder.slot.stateChangedAt >= CONFIG.refreshMillis;
    }
}
