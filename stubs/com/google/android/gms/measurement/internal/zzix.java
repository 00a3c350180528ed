// Stand-in for an obfuscated Google Analytics measurement type (zzix: an event listener).
// Analytics is not rebuilt.
package com.google.android.gms.measurement.internal;

public interface zzix {
}
