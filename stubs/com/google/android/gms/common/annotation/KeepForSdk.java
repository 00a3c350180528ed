package com.google.android.gms.common.annotation;

import java.lang.annotation.Documented;

/** Stand-in for Google Play services' KeepForSdk marker (not served here). */
@Documented
public @interface KeepForSdk {
}
