// Stand-in for Unity Ads' ScarBannerAdHandler: receives the events of a banner ad (none fills here).
package com.unity3d.services.ads.gmascar.handlers;

public class ScarBannerAdHandler {
}
