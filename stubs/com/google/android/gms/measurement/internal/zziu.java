// Stand-in for an obfuscated Google Analytics measurement type (zziu: the event interceptor).
// Analytics is not rebuilt.
package com.google.android.gms.measurement.internal;

public interface zziu {
}
