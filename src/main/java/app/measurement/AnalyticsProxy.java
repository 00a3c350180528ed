/*
 * Adapts a zzds delegate to the zzkn interface by forwarding every call to it and returning its
 * result unchanged, holding no state beyond the delegate reference.
 */
package app.measurement;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.measurement.zzds;
import com.google.android.gms.measurement.internal.zziu;
import com.google.android.gms.measurement.internal.zzix;
import com.google.android.gms.measurement.internal.zzkn;

import java.util.List;
import java.util.Map;

public final class AnalyticsProxy implements zzkn {
    public final zzds delegate;

    public AnalyticsProxy(zzds delegate) {
        this.delegate = delegate;
    }

    /**
     * The single-string calls keep their names: zza, zzb and zzc each go to the delegate method
     * with the same name and argument.
     */
    @Override
    public final int zza(String s) {
        return delegate.zza(s);
    }

    @Override
    public final void zzb(String s) {
        delegate.zzb(s);
    }

    @Override
    public final void zzc(String s) {
        delegate.zzc(s);
    }

    /**
     * The no-argument zzf maps to the delegate's no-argument zza, not to a method of the same
     * name, and the string getters below are shifted by one letter in the same way: zzg goes to
     * zzf, and so on through zzj to zzi.
     */
    @Override
    public final long zzf() {
        return delegate.zza();
    }

    @Override
    @Nullable
    public final String zzg() {
        return delegate.zzf();
    }

    @Override
    @Nullable
    public final String zzh() {
        return delegate.zzg();
    }

    @Override
    @Nullable
    public final String zzi() {
        return delegate.zzh();
    }

    @Override
    @Nullable
    public final String zzj() {
        return delegate.zzi();
    }

    /**
     * From here on each overload forwards to the delegate method with the same name and parameter
     * list, so nulls and Bundles pass through as given and any exception from the delegate reaches
     * the caller.
     */
    @Override
    public final List<Bundle> zza(@Nullable String str, @Nullable String str2) {
        return delegate.zza(str, str2);
    }

    @Override
    public final Map<String, Object> zza(@Nullable String str, @Nullable String str2, boolean z) {
        return delegate.zza(str, str2, z);
    }

    @Override
    public final void zza(String str, @Nullable String str2, @Nullable Bundle bundle) {
        delegate.zza(str, str2, bundle);
    }

    @Override
    public final void zza(Bundle bundle) {
        delegate.zza(bundle);
    }

    @Override
    @Nullable
    public final Object zza(int i) {
        return delegate.zza(i);
    }

    @Override
    public final void zza(zziu zziu) {
        delegate.zza(zziu);
    }

    @Override
    public final void zza(zzix zzix) {
        delegate.zza(zzix);
    }

    @Override
    public final void zzb(zzix zzix) {
        delegate.zzb(zzix);
    }

    @Override
    public final void zza(String str, String str2, Bundle bundle, long j) {
        delegate.zza(str, str2, bundle, j);
    }

    @Override
    public final void zzb(String str, String str2, Bundle bundle) {
        delegate.zzb(str, str2, bundle);
    }
}
