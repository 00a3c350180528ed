package checks;

import android.app.Activity;

public final class ActivityChecks {
    /** An ad may be shown over the activity while it is neither finishing nor destroyed. */
    public static boolean isShowable(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
