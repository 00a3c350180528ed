// Stand-in for an internal class of the InMobi SDK that the app's code names (no registry serves it): does nothing.
package com.inmobi.media;

import android.content.Context;

public class w0_2 {
    public static class c {
        public static void a(Context context, c value) {
        }
    }
}
