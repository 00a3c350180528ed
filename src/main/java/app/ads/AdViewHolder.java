/*
 * Bundles what one ad placement needs: its slot, ad unit id, size, container and view, plus a
 * request assigned after construction, which hasNetworkExtra inspects for a network extra.
 */
package app.ads;

import android.os.BaseBundle;
import android.view.View;
import android.view.ViewGroup;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

import java.lang.ref.WeakReference;

import app.ads.base.BaseAdHolder;
import app.sdk.core.AdSlot;
import crypto.Decryptor;

public final class AdViewHolder extends BaseAdHolder {
    public AdRequest adRequest = null;
    public AdSize adSize = null;

    public AdViewHolder(AdSlot slot, String str, ViewGroup viewGroup, AdSize adSize, View view) {
        this.slot = slot;
        this.adUnitId = str;
        // Weak references let the container and view be garbage collected while this holder still
        // exists.
        this.containerRef = new WeakReference<>(viewGroup);
        this.viewRef = new WeakReference<>(view);
        this.adSize = adSize;
        this.adRequest = null;
    }

    public final boolean hasNetworkExtra() {
        if (this.adRequest == null) {
            return false;
        }
        BaseBundle networkExtrasBundle = this.adRequest.getNetworkExtrasBundle(AdMobAdapter.class);
        // True only when the AdMob extras bundle exists and contains the key returned by
        // Decryptor.decrypt.
        return networkExtrasBundle != null && networkExtrasBundle.containsKey(Decryptor.decrypt(new byte[]{}, new byte[]{}));
    }
}
