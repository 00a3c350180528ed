package interstitial;

/** An activity on whose resume the interstitial is reloaded when it has gone stale. */
public interface AdHostActivity {
}
