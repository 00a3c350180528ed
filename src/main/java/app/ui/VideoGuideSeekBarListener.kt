/*
 * Lets the user scrub the guide video. Touching the seek bar records whether the video was playing
 * and then pauses it. Releasing the bar turns its progress into a position, updates the time label
 * and progress bar, seeks if the player is ready, and resumes if the video had been playing.
 */
package app.ui

import android.widget.SeekBar
import common.CommonUtils
import analytics.AnalyticsTracker
import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.VideoGuideActivity

class VideoGuideSeekBarListener(val activity: VideoGuideActivity) : SeekBar.OnSeekBarChangeListener {

	override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) { }

	override fun onStartTrackingTouch(seekBar: SeekBar?) {
		// isFullscreen is reused to hold whether the video was playing when the touch began, and
		// onStopTrackingTouch resumes only if it is true.
		activity.isFullscreen = activity.isPlaying
		activity.pausePlayback()
	}

	override fun onStopTrackingTouch(seekBar: SeekBar?) {
		if (seekBar != null) {
			// Seek bar progress is a percentage of the video duration, in milliseconds
			val updatedPos: Float =
				seekBar.progress.toFloat() * (activity.videoInfo.durationSeconds * 1000L) / 100
			// updatedPos is in milliseconds, e.g. progress 25 on a 120 s video gives 30000, and
			// 30.0 is passed to roundToSeconds.
			activity.videoInfo.positionSeconds = AnalyticsTracker.roundToSeconds(updatedPos / 1000)
			activity.binding.timeText.text =
				CommonUtils.formatTime(activity.videoInfo.positionSeconds * 1000)
			activity.binding.progressBar.progress = VideoGuideActivity.getPlayProgress(activity)
			// pendingState keeps the target in milliseconds. When the player is not ready yet,
			// only this value is recorded and no seek happens.
			activity.pendingState = updatedPos.toInt()
			if (activity.isReady.get()) {
				activity.player.seekTo(activity.player.currentWindowIndex, activity.pendingState.toLong())
			}
			if (activity.isFullscreen && activity.isReady.get()) {
				activity.player.setPlayWhenReady(true)
				activity.togglePlayback()
				activity.stopProgressUpdates()
				activity.progressHandler.sendEmptyMessageDelayed(1, 1000)
			}
		}
	}
}
