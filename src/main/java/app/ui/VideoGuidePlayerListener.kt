package app.ui

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.source.TrackGroupArray
import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.VideoGuideActivity
import g2.a0_2
import g2.k0_2
import g2.l0_2
import g2.z_2

/**
 * Only n has a body; every other callback is left empty.
 */
class VideoGuidePlayerListener(val activity: VideoGuideActivity) : l0_2.c_2 {

	override fun n(playerState: Int) {
		// STATE_READY marks the player as ready; STATE_ENDED stops playback
		if (playerState != Player.STATE_READY) {
			// Other states change nothing.
			if (playerState == Player.STATE_ENDED) {
				activity.player.setPlayWhenReady(false)
				activity.togglePlayback()
			}
		} else {
			// isReady is never reset here, so once set it stays set; it gates seeking and resuming
			// from the seek bar.
			activity.isReady.set(true)
		}
	}

	override fun B() {}

	override fun D(first: Int, second: Int) {}

	override fun E(value: Int, first: l0_2.d_2?, second: l0_2.d_2?) {}

	override fun I(flag: Boolean) {}

	override fun J(first: z_2?, second: Int) {}

	override fun K(value: Int, flag: Boolean) {}

	override fun N(value: l0_2.a_2?) {}

	override fun O() {}

	override fun Q(trackGroups: TrackGroupArray?, selections: q3.d_2?) {}

	override fun S() {}

	override fun V(value: k0_2?) {}

	override fun W(value: g2.j_2?) {}

	override fun a(value: t3.l_2?) {}

	override fun a0(flag: Boolean) {}

	override fun b() {}

	override fun c() {}

	override fun d(flag: Boolean) {}

	override fun h() {}

	override fun i(value: Int) {}

	override fun l(list: List<*>?) {}

	override fun onCues(list: List<*>?) {}

	override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) { }

	override fun onPositionDiscontinuity() {}

	override fun onRenderedFirstFrame() {}

	override fun onRepeatModeChanged(repeatMode: Int) {}

	override fun onSeekProcessed() {}

	override fun q(metadata: Metadata?) {}

	override fun s(value: Int) {}

	override fun w(value: a0_2?) {}
}
