package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.zziu;
import com.google.android.gms.measurement.internal.zzix;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Stand-in for Google measurement's internal analytics client (zzds; analytics, not served here): records nothing, holds no data. */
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

    public List<Bundle> zza(String s, String s2) {
        return Collections.emptyList();
    }

    public Map<String, Object> zza(String s, String s2, boolean b) {
        return Collections.emptyMap();
    }

    public void zza(String s, String s2, Bundle bundle) {
    }

    public void zza(Bundle bundle) {
    }

    public Object zza(int i) {
        return null;
    }

    public void zza(zziu listener) {
    }

    public void zza(zzix listener) {
    }

    public void zzb(zzix listener) {
    }

    public void zza(String s, String s2, Bundle bundle, long l) {
    }

    public void zzb(String s, String s2, Bundle bundle) {
    }
}
