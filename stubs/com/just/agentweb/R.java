package com.just.agentweb;

/** Stand-in for AgentWeb's resource class: the colour the app takes from it (white). */
public final class R {
    public static final class color {
        public static final int white = android.R.color.white;
    }
}
