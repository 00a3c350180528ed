package app.ui.listener;

import model.FileItem;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.FileDetailsDialogFragment;

import java.util.List;

/**
 * Only n reacts to player events. This listener hides the loading overlay and never shows it
 * again, so later state changes leave it hidden.
 */
public final class PlayerFragmentListener implements g2.l0_2.c_2 {

    public final FileDetailsDialogFragment<?> fragment;

    public PlayerFragmentListener(FileDetailsDialogFragment<?> fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void n(int state) {
        // Only STATE_READY hides the overlay. Every other value is ignored, and hiding it again is
        // harmless.
        if (state == Player.STATE_READY) {
            fragment.hideLoadingOverlay();
        }
    }

    /**
     * The remaining overrides are empty, so these events are ignored. Any new reaction to player
     * events belongs in the matching method.
     */
    @Override public final void B() {}
    @Override public final void D(int first, int second) {}
    @Override public final void E(int reason, g2.l0_2.d_2 oldState, g2.l0_2.d_2 newState) {}
    @Override public final void I(boolean flag) {}
    @Override public final void J(g2.z_2 item, int reason) {}
    @Override public final void K(int value, boolean flag) {}
    @Override public final void N(g2.l0_2.a_2 value) {}
    @Override public final void O() {}
    @Override public final void Q(TrackGroupArray trackGroupArray, q3.d_2 selection) {}
    @Override public final void S() {}
    @Override public final void V(g2.k0_2 value) {}
    @Override public final void W(g2.j_2 value) {}
    @Override public final void a(t3.l_2 value) {}
    @Override public final void a0(boolean flag) {}
    @Override public final void b() {}
    @Override public final void c() {}
    @Override public final void d(boolean flag) {}
    @Override public final void h() {}
    @Override public final void i(int value) {}
    @Override public final void l(List list) {}
    @Override public final void onCues(List list) {}
    @Override public final void onPlayerStateChanged(boolean flag, int state) {}
    @Override public final void onPositionDiscontinuity() {}
    @Override public final void onRenderedFirstFrame() {}
    @Override public final void onRepeatModeChanged(int mode) {}
    @Override public final void onSeekProcessed() {}
    @Override public final void q(Metadata metadata) {}
    @Override public final void s(int value) {}
    @Override public final void w(g2.a0_2 value) {}
}
