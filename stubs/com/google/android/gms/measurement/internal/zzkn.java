// Stand-in for an obfuscated Google Analytics measurement interface (zzkn: the measurement API
// that app.measurement.AnalyticsProxy implements). Analytics is not rebuilt.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface zzkn {
    int zza(String s);

    void zzb(String s);

    void zzc(String s);

    long zzf();

    String zzg();

    String zzh();

    String zzi();

    String zzj();

    List<Bundle> zza(String str, String str2);

    Map<String, Object> zza(String str, String str2, boolean z);

    void zza(String str, String str2, Bundle bundle);

    void zza(Bundle bundle);

    Object zza(int i);

    void zza(zziu zziu);

    void zza(zzix zzix);

    void zzb(zzix zzix);

    void zza(String str, String str2, Bundle bundle, long j);

    void zzb(String str, String str2, Bundle bundle);
}
