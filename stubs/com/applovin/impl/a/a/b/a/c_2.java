// Stand-in for an internal class of the AppLovin SDK that the app's code names (no registry serves it): does nothing.
package com.applovin.impl.a.a.b.a;

import android.view.View;

public class c_2 {
    public static void a(c_2 target, View view) {
    }
}
