// Stand-in for Unity Ads' SCAR adapter error (obfuscated as j_2): a failed ad operation.
package com.unity3d.scar.adapter.common;

public class j_2 {
    public j_2(String message) {
    }
}
