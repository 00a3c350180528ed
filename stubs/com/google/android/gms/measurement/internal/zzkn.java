package com.google.android.gms.measurement.internal;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

/** Stand-in for Google measurement's internal analytics interface (zzkn; analytics, not served here). */
public interface zzkn {
    int zza(String s);

    void zzb(String s);

    void zzc(String s);

    long zzf();

    String zzg();

    String zzh();

    String zzi();

    String zzj();

    List<Bundle> zza(String s, String s2);

    Map<String, Object> zza(String s, String s2, boolean b);

    void zza(String s, String s2, Bundle bundle);

    void zza(Bundle bundle);

    Object zza(int i);

    void zza(zziu listener);

    void zza(zzix listener);

    void zzb(zzix listener);

    void zza(String s, String s2, Bundle bundle, long l);

    void zzb(String s, String s2, Bundle bundle);
}
