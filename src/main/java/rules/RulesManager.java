package rules;

/** Takes the ad-load actions dispatched to it; nothing reads them, so none is kept. */
public final class RulesManager {
    public static final RulesManager instance = new RulesManager();

    public void dispatch(Object action) {
    }
}
