// Stand-in for an internal class of the AppLovin SDK that the app's code names (no registry serves it): does nothing.
package com.applovin.impl.mediation.debugger.ui.a;

import android.view.View;

public class e_2 {
    public static void a(e_2 target, View view) {
    }

    public static void b(e_2 target, View view) {
    }
}
