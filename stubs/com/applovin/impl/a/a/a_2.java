// Stand-in for an internal class of the AppLovin SDK that the app's code names (no registry serves it): does nothing.
package com.applovin.impl.a.a;

import android.view.View;

public class a_2 {
    public static void f(a_2 target, View view) {
    }
}
