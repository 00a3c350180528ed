// Stand-in for an internal class of the Unity Ads SDK (its Google-ads "SCAR" adapter) that the first commit names (no registry serves it).
package com.unity3d.scar.adapter.common;

public class j_2 {
}
