package policy;

import java.util.ArrayList;
import java.util.List;

/** Keeps the ad-load actions dispatched to it, in order. */
public final class RefreshManager {
    public static final RefreshManager instance = new RefreshManager();
    public final List<Object> actions = new ArrayList<>();

    public synchronized void dispatch(Object action) {
        actions.add(action);
    }
}
