package com.applovin.impl.sdk;

/** App code (not AppLovin's): an action handed to RulesManager.dispatch; kind tells which. */
public final class q0_2 {
    public final int kind;

    public q0_2(int kind) {
        this.kind = kind;
    }
}
