package policy;

/** Takes the ad-load actions dispatched to it; nothing reads them, so none is kept. */
public final class RefreshManager {
    public static final RefreshManager instance = new RefreshManager();

    public void dispatch(Object action) {
    }
}
