// Stand-in for an obfuscated InMobi view-capture helper (ra_2) that receives the result of a
// PixelCopy (app.tasks.PixelCopyCallback). The ad SDK is not rebuilt; the result is dropped.
package com.inmobi.media;

import kotlin.jvm.internal.v_2;

public class ra_2 {
    public static void a(v_2 callback, ra_2 target, int copyResult) {
    }
}
