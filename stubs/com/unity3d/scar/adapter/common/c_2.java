// Stand-in for Unity Ads' SCAR adapter error handler (obfuscated as c_2): where an adapter
// reports the errors of type T. The ad SDK is not rebuilt.
package com.unity3d.scar.adapter.common;

public interface c_2<T> {
    void handleError(T error);
}
