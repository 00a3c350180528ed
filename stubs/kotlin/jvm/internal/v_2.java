// Stand-in for an obfuscated name filed under kotlin.jvm.internal (v_2): the callback that
// app.tasks.PixelCopyCallback hands to the InMobi stand-in com.inmobi.media.ra_2.
package kotlin.jvm.internal;

public class v_2 {
}
