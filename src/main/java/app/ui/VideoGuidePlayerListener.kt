/*
 * Passes player state to VideoGuideActivity. When the player reports ready, it sets the activity's
 * isReady flag. When playback ends, it turns off play-when-ready and then calls the activity's
 * togglePlayback. VideoGuideSeekBarListener reads the isReady flag before it seeks or resumes.
 */
package app.ui

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.video.VideoSize
import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.VideoGuideActivity
import playback.PlayerListener

/**
 * Only onPlaybackStateChanged has a body; every other callback is left empty.
 */
class VideoGuidePlayerListener(val activity: VideoGuideActivity) : PlayerListener {

	/**
	 * Any other state, such as buffering or idle, changes nothing. STATE_ENDED also leaves isReady
	 * as it was, so a later seek from the seek bar still reaches the player.
	 */
	override fun onPlaybackStateChanged(playerState: Int) {
		// STATE_READY marks the player as ready; STATE_ENDED stops playback
		if (playerState != Player.STATE_READY) {
			if (playerState == Player.STATE_ENDED) {
				// Play-when-ready is cleared before togglePlayback runs, so the activity toggles
				// with the player already paused.
				activity.player.setPlayWhenReady(false)
				activity.togglePlayback()
			}
		} else {
			// Nothing in this listener sets the flag back to false. Once the player has been
			// ready, isReady stays true here.
			activity.isReady.set(true)
		}
	}

	override fun B() {}

	override fun onSurfaceSizeChanged(first: Int, second: Int) {}

	override fun onPositionDiscontinuity(value: Int, first: Player.PositionInfo?, second: Player.PositionInfo?) {}

	override fun I(flag: Boolean) {}

	override fun onTimelineChanged(first: Timeline?, second: Int) {}

	override fun K(value: Int, flag: Boolean) {}

	override fun onAvailableCommandsChanged(value: Player.Commands?) {}

	override fun O() {}

	override fun onTracksChanged(trackGroups: TrackGroupArray?, selections: TrackSelectionArray?) {}

	override fun S() {}

	override fun onMediaMetadataChanged(value: MediaMetadata?) {}

	override fun onPlayerError(value: ExoPlaybackException?) {}

	override fun onVideoSizeChanged(value: VideoSize?) {}

	override fun a0(flag: Boolean) {}

	override fun b() {}

	override fun c() {}

	override fun d(flag: Boolean) {}

	override fun h() {}

	override fun i(value: Int) {}

	override fun l(list: List<*>?) {}

	override fun onCues(list: List<*>?) {}

	/**
	 * This combined callback is empty, so state changes are handled only through
	 * onPlaybackStateChanged above.
	 */
	override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) { }

	override fun onPositionDiscontinuity() {}

	override fun onRenderedFirstFrame() {}

	override fun onRepeatModeChanged(repeatMode: Int) {}

	override fun onSeekProcessed() {}

	override fun onMetadata(metadata: Metadata?) {}

	override fun s(value: Int) {}

	override fun onPlaybackParametersChanged(value: PlaybackParameters?) {}
}
