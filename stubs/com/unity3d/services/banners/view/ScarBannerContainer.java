// Stand-in for an internal class of the Unity Ads SDK that the app's code names (no registry serves it): does nothing.
package com.unity3d.services.banners.view;

public class ScarBannerContainer {
    public static void a(ScarBannerContainer target) {
    }
}
