// Stand-in for an internal class of the Vungle (Liftoff) SDK that the app's code names (no registry serves it): does nothing.
package com.vungle.ads.internal.presenter;

public class f_2 {
    public static void a(f_2 target) {
    }
}
