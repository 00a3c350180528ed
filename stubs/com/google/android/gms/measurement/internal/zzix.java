package com.google.android.gms.measurement.internal;

/** Stand-in for a Google measurement (analytics) internal listener type (zzix; not served here). */
public interface zzix {
}
