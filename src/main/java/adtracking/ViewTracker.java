package adtracking;

import android.view.View;

/** The ad containers that hold a banner; nothing reads them, so none is kept. */
public final class ViewTracker {
    public static final ViewTracker instance = new ViewTracker();

    public void track(View view) {
    }

    public void untrack(View view) {
    }
}
