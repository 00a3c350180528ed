package formats;

import java.util.HashSet;
import java.util.Set;

import analytics.AppOpenAnalytics;
import app.sdk.core.AdSlot;
import handlers.AppOpenCallback;

/** The app-open ad: its switch key, slot, the activities it is never shown over, and its loading screen. */
public class AppOpenConfig {
    public String enableKey = "";
    public AdSlot placement = null;
    public AppOpenCallback callback = null;
    public AppOpenAnalytics analytics = null;
    public final Set<Class<?>> excludedActivities = new HashSet<>();
    public int animationRes = 0;
    public int backgroundRes = 0;
    public long timeoutMillis = 0L;
    public int themeId = 0;
}
