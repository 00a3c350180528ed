package registry;

import android.content.Context;

import app.ads.appopen.AppOpenManager;
import app.ads.interstitial.InterstitialLoadHandler;
import app.ads.interstitial.InterstitialManager;
import app.sdk.core.AdSlot;

/** The splash's ad units: the main one, a group and a backup group, and how long the splash waits for them. */
public final class AdRegistry {
    private static final AdRegistry INSTANCE = new AdRegistry();
    public final Object lock = new Object();
    public final AdUnit mainUnit = new AdUnit(null);
    public final AdUnitGroup unitGroup = new AdUnitGroup();
    public final AdUnitGroup backupGroup = new AdUnitGroup();
    public long splashTimeout = 6000L;

    public static AdRegistry getInstance() {
        return INSTANCE;
    }

    /** Loads the app-open ad of a slot ahead of its use. */
    public void preload(Context context, AdSlot slot) {
        AppOpenManager.instance.preload(context, slot, null);
    }

    /** Loads the main unit and every unit of both groups. */
    public void loadAll(Context context, InterstitialLoadHandler handler) {
        InterstitialManager manager = InterstitialManager.getInstance();
        if (mainUnit.slot != null) {
            manager.preload(context, mainUnit.slot, handler);
        }
        for (AdUnit unit : unitGroup.units) {
            manager.preload(context, unit.slot, handler);
        }
        for (AdUnit unit : backupGroup.units) {
            manager.preload(context, unit.slot, handler);
        }
    }
}
