package app.ads;

/** Switches the screens set around the ad flow. */
public final class AdFlags {
    /** False while the user is sent to a system screen (permission, folder picker), so that returning shows no ad. */
    public static boolean adsEnabled = true;
    /** Set when the status screen goes back home. */
    public static boolean isReturningHome = false;
}
