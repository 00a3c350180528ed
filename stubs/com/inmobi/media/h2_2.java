// Stand-in for an internal class of the InMobi SDK that the app's code names (no registry serves it): does nothing.
package com.inmobi.media;

import android.webkit.WebView;

public class h2_2 {
    public static class b_2 {
        public static class a {
            public static void a(WebView webView) {
            }
        }
    }
}
