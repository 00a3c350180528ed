package androidx.appcompat.widget;

/**
 * Stand-in for a compiler-outlined helper (not the AppCompat library's class) that the video
 * guide's release code calls to size a StringBuilder: the length of a string plus a count.
 */
public final class o_2 {
    private o_2() {
    }

    public static int d(String text, int extra) {
        return String.valueOf(text).length() + extra;
    }
}
