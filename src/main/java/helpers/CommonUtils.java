package helpers;

import android.os.Handler;
import android.os.Looper;

public final class CommonUtils {
    private CommonUtils() {
    }

    // Runs the task on the main thread: at once when called there, else posted to its looper.
    public static void runOnUiThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }
}
