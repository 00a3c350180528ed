// Stands in for greenrobot EventBus under its shrunk name app.db.c_2: b() is getDefault(), e(event)
// is post(event); hands on to the real EventBus.
package app.db;

import org.greenrobot.eventbus.EventBus;

public final class c_2 {
    private static final c_2 DEFAULT = new c_2();

    public static c_2 b() {
        return DEFAULT;
    }

    public void e(Object event) {
        EventBus.getDefault().post(event);
    }
}
