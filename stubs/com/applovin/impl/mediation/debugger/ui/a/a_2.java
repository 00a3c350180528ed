// Stand-in for an internal class of the AppLovin SDK that the app's code names (no registry serves it): does nothing.
package com.applovin.impl.mediation.debugger.ui.a;

import android.content.DialogInterface;

public class a_2 {
    public static void c(a_2 target, DialogInterface dialog) {
    }
}
