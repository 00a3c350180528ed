// Stand-in for the private hex digit table of Glide's com.bumptech.glide.util.Util, which
// anim.keyframe.KeyframeAnimatable reads; Glide does not expose it.
package util;

public final class CharTable {
    public static final char[] CHARS = "0123456789abcdef".toCharArray();

    private CharTable() {
    }
}
