package com.applovin.impl.sdk;

/** App code (not AppLovin's): an action handed to RulesManager.dispatch. */
public final class q0_2 {
    public q0_2(int kind) {
    }
}
