package app.timing;

import app.helper.InterstitialAdHelper;

/** Time since the last full-screen ad, as kept in InterstitialAdHelper.defaultAdInfo (also handed between processes). */
public final class AdTimer {
    public static boolean hasElapsed(long millis) {
        return System.currentTimeMillis() - InterstitialAdHelper.defaultAdInfo.getLastShowAdInTimeMs() >= millis;
    }
}
