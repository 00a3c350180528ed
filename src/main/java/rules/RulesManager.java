package rules;

import java.util.ArrayList;
import java.util.List;

/** Keeps the ad-load actions dispatched to it, in order. */
public final class RulesManager {
    public static final RulesManager instance = new RulesManager();
    public final List<Object> actions = new ArrayList<>();

    public synchronized void dispatch(Object action) {
        actions.add(action);
    }
}
