// Stand-in for an internal class of the InMobi SDK that the first commit names (no registry serves it): does nothing.
package com.inmobi.ads.controllers;

public class e_2 {
    public static void t(e_2 target) {
    }

    public static void u(e_2 target) {
    }
}
