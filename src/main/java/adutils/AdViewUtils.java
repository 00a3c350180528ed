/*
 * Tears down banner views inside a container: each direct child that is an AdView is destroyed and
 * then detached from the group.
 */
package adutils;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

public final class AdViewUtils {
    /** Destroys and removes the ad views a container holds. */
    public static void release(View container) {
        if (!(container instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) container;
        // Walks from the last child to the first, so removing index i leaves the indices still to
        // visit unchanged; with three children, removing index 2 keeps 0 and 1 in place.
        for (int i = group.getChildCount() - 1; i >= 0; i--) {
            View child = group.getChildAt(i);
            if (child instanceof AdView) {
                ((AdView) child).destroy();
                group.removeViewAt(i);
            }
        }
    }
}
