package com.google.android.gms.measurement.internal;

/** Stand-in for a Google measurement (analytics) internal listener type (zziu; not served here). */
public interface zziu {
}
