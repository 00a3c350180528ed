// Stand-in for an internal class of the Vungle (Liftoff) SDK that the app's code names (no registry serves it): does nothing.
package com.vungle.ads;

public class z_2 {
    public static class a {
        public static void c(z_2 target) {
        }
    }
}
