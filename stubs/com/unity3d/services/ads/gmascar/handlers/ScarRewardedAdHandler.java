// Stand-in for Unity Ads' ScarRewardedAdHandler: receives the events of a rewarded ad (none fills here).
package com.unity3d.services.ads.gmascar.handlers;

public class ScarRewardedAdHandler {
}
