/*
 * Runs one of two static e_2 methods on the stored target: mode 0 calls u, any other mode calls t.
 */
package app.task;

import com.inmobi.ads.controllers.e_2;

public final class DispatchRunnable implements Runnable {
    public final int mode;
    public final e_2 target;

    public DispatchRunnable(e_2 controller, int mode) {
        this.mode = mode;
        this.target = controller;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                e_2.u(this.target);
                return;
            default:
                e_2.t(this.target);
                return;
        }
    }
}
