// Stand-in for an obfuscated InMobi ad controller (e_2) whose two steps app.task.DispatchRunnable
// runs. The ad SDK is not rebuilt: no ad is loaded, so neither step has anything to do.
package com.inmobi.ads.controllers;

public class e_2 {
    public static void t(e_2 controller) {
    }

    public static void u(e_2 controller) {
    }
}
