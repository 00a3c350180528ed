// Stand-in for an internal class of the AppLovin SDK that the app's code names (no registry serves it): does nothing.
package com.applovin.impl.mediation.debugger.ui.testmode;

import android.view.View;

public class a_2 {
    public static void b(a_2 target, View view) {
    }

    public static void c(a_2 target, View view) {
    }

    public static void d(a_2 target, View view) {
    }
}
