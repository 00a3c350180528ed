// Stands in for a Vungle ad view's internal click handler under its shrunk name r0_2 (reached
// only from the SDK branches of the app's click dispatchers SharedClickListener and
// SharedClickListener3); no ad is ever shown, so a click does nothing.
package com.vungle.ads;

import android.view.View;

public final class r0_2 {
    public static void c(r0_2 target, View view) {
    }

    public static void e(r0_2 target, View view) {
    }
}
