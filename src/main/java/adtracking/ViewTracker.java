package adtracking;

import android.view.View;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/** The ad containers that hold a banner. */
public final class ViewTracker {
    public static final ViewTracker instance = new ViewTracker();
    public final Set<View> views = Collections.newSetFromMap(new WeakHashMap<>());

    public synchronized void track(View view) {
        if (view != null) {
            views.add(view);
        }
    }

    public synchronized void untrack(View view) {
        views.remove(view);
    }
}
