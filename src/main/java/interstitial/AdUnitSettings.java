package interstitial;

import java.util.HashSet;
import java.util.Set;

import app.sdk.core.AdSlot;

/** The interstitial's slot and the activities over which it is never shown. */
public class AdUnitSettings {
    public AdSlot adSlot = null;
    public final Set<Class<?>> excludedActivities = new HashSet<>();
}
