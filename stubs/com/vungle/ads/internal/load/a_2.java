// Stand-in for an internal class of the Vungle (Liftoff) SDK that the app's code names (no registry serves it): does nothing.
package com.vungle.ads.internal.load;

public class a_2 {
}
