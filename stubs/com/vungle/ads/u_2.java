// Stand-in for an internal class of the Vungle (Liftoff) SDK that the app's code names (no registry serves it): does nothing.
package com.vungle.ads;

import android.view.View;

public class u_2 {
    public static void a(u_2 target, View view) {
    }
}
