package app.ads.state;

/** Counts the ad gate's requests: only every second one may show an ad. */
public final class AdThrottle {
    public static int requestCount = 0;
}
