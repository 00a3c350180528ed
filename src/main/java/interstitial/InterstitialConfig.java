/*
 * Adds nothing to AdUnitSettings: the same slot and excluded-activity set.
 */
package interstitial;

public class InterstitialConfig extends AdUnitSettings {
}
