// Stand-in for an obfuscated Google Analytics measurement client (zzds). Analytics is not
// rebuilt and records nothing: events, properties and listeners are dropped, lookups find none.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.zziu;
import com.google.android.gms.measurement.internal.zzix;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Every method ignores its arguments: the lookups give back zero, null or an empty list or map,
 * and the remaining calls do nothing.
 */
public class zzds {
    public int zza(String s) {
        return 0;
    }

    public void zzb(String s) {
    }

    public void zzc(String s) {
    }

    public long zza() {
        return 0L;
    }

    public String zzf() {
        return null;
    }

    public String zzg() {
        return null;
    }

    public String zzh() {
        return null;
    }

    public String zzi() {
        return null;
    }

    public List<Bundle> zza(String str, String str2) {
        return Collections.emptyList();
    }

    public Map<String, Object> zza(String str, String str2, boolean z) {
        return Collections.emptyMap();
    }

    public void zza(String str, String str2, Bundle bundle) {
    }

    public void zza(Bundle bundle) {
    }

    public Object zza(int i) {
        return null;
    }

    public void zza(zziu zziu) {
    }

    public void zza(zzix zzix) {
    }

    public void zzb(zzix zzix) {
    }

    public void zza(String str, String str2, Bundle bundle, long j) {
    }

    public void zzb(String str, String str2, Bundle bundle) {
    }
}
