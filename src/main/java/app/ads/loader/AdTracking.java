package app.ads.loader;

import java.util.HashMap;
import java.util.Map;

/** Counts the loads of each ad key. */
public final class AdTracking {
    public static final AdTracking instance = new AdTracking();
    public final Map<String, Integer> loads = new HashMap<>();

    public synchronized void recordLoad(String key) {
        Integer count = loads.get(key);
        loads.put(key, count == null ? 1 : count + 1);
    }
}
