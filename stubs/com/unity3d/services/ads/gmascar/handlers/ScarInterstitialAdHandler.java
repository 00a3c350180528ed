// Stand-in for Unity Ads' ScarInterstitialAdHandler: receives the events of an interstitial ad (none fills here).
package com.unity3d.services.ads.gmascar.handlers;

public class ScarInterstitialAdHandler {
}
