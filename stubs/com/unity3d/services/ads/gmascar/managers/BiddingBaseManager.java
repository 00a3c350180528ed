// Stand-in for an internal class of the Unity Ads SDK that the app's code names (no registry serves it): does nothing.
package com.unity3d.services.ads.gmascar.managers;

public class BiddingBaseManager {
    public static void b(BiddingBaseManager target, String value) {
    }
}
