/*
 * Links a player to a FileDetailsDialogFragment so that the fragment's loading overlay is
 * dismissed once the player can start playback. The fragment reference is the only state; it is
 * set at construction and no callback replaces or clears it.
 */
package app.ui.listener;

import model.FileItem;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.video.VideoSize;
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.FileDetailsDialogFragment;

import java.util.List;

import playback.PlayerListener;

/**
 * Only onPlaybackStateChanged reacts to player events. This listener hides the loading overlay and never shows it
 * again, so later state changes leave it hidden.
 */
public final class PlayerFragmentListener implements PlayerListener {

    public final FileDetailsDialogFragment<?> fragment;

    /**
     * The fragment is stored as given; a null here fails only when a ready state arrives and
     * hideLoadingOverlay is called on it.
     */
    public PlayerFragmentListener(FileDetailsDialogFragment<?> fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        // Only STATE_READY hides the overlay. Every other value is ignored, and hiding it again is
        // harmless.
        if (state == Player.STATE_READY) {
            fragment.hideLoadingOverlay();
        }
    }

    /**
     * The remaining overrides have empty bodies, and short names such as B, I, K and a0 stand as
     * the PlayerListener interface declares them. Player errors, timeline changes and track
     * changes are all dropped, so this listener never hides the overlay when loading fails.
     */
    @Override public final void B() {}
    @Override public final void onSurfaceSizeChanged(int first, int second) {}
    @Override public final void onPositionDiscontinuity(int reason, Player.PositionInfo oldState, Player.PositionInfo newState) {}
    @Override public final void I(boolean flag) {}
    @Override public final void onTimelineChanged(Timeline item, int reason) {}
    @Override public final void K(int value, boolean flag) {}
    @Override public final void onAvailableCommandsChanged(Player.Commands value) {}
    @Override public final void O() {}
    @Override public final void onTracksChanged(TrackGroupArray trackGroupArray, TrackSelectionArray selection) {}
    @Override public final void S() {}
    @Override public final void onMediaMetadataChanged(MediaMetadata value) {}
    @Override public final void onPlayerError(ExoPlaybackException value) {}
    @Override public final void onVideoSizeChanged(VideoSize value) {}
    @Override public final void a0(boolean flag) {}
    @Override public final void b() {}
    @Override public final void c() {}
    @Override public final void d(boolean flag) {}
    @Override public final void h() {}
    @Override public final void i(int value) {}
    @Override public final void l(List list) {}
    @Override public final void onCues(List list) {}
    /**
     * The older combined callback also receives playback states but is left empty, so a ready
     * state that reaches only this method does not hide the overlay.
     */
    @Override public final void onPlayerStateChanged(boolean flag, int state) {}
    @Override public final void onPositionDiscontinuity() {}
    @Override public final void onRenderedFirstFrame() {}
    @Override public final void onRepeatModeChanged(int mode) {}
    @Override public final void onSeekProcessed() {}
    @Override public final void onMetadata(Metadata metadata) {}
    @Override public final void s(int value) {}
    @Override public final void onPlaybackParametersChanged(PlaybackParameters value) {}
}
