/*
 * Forwards player events to a FileDetailsDialogFragment. Two playback-state values call the
 * fragment's ready and ended hooks. A new video size is copied onto the fragment's texture view,
 * which is laid out again when that size differs from the view's current size. Every other
 * PlayerListener callback is overridden with an empty body, so those events are ignored.
 */
package app.ui.listener

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.video.VideoSize
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.FileDetailsDialogFragment
import model.FileItem
import playback.PlayerListener

/**
 * 播放器事件监听器
 * 处理播放就绪、播放结束和视频尺寸变化
 */
class PlayerEventListener(
    private val fragment: FileDetailsDialogFragment<*>
) : PlayerListener {
    override fun onPlaybackStateChanged(state: Int) {
        // Only states 3 and 4 reach the fragment; any other value falls through with no effect.
        when (state) {
            3 -> {
                fragment.onPlayerReady()
            }
            4 -> {
                fragment.onPlaybackEnded()
            }
        }
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        val texture = fragment.textureView
        texture.videoWidth = videoSize.width
        texture.videoHeight = videoSize.height
        // The check compares the video size with the view's current on-screen size. If they are
        // the same, no extra layout pass is requested.
        val width = texture.width
        val height = texture.height
        // 视图尺寸与记录的尺寸不一致时重新布局
        if (texture.videoWidth != width || texture.videoHeight != height) {
            texture.requestLayout()
        }
    }

    // 以下事件为空实现
    override fun onRenderedFirstFrame() {}
    /**
     * These overrides, including those with one- or two-letter names, have empty bodies; reacting
     * to one of these events means filling in the matching method here.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {}
    override fun s(repeatMode: Int) {}
    override fun I(shuffleModeEnabled: Boolean) {}
    override fun b() {}
    override fun onPlayerError(playerError: ExoPlaybackException) {}
    override fun O() {}
    override fun l(cues: List<*>) {}
    override fun onAvailableCommandsChanged(commands: Player.Commands) {}
    override fun K(reason: Int, playWhenReady: Boolean) {}
    override fun d(isLoading: Boolean) {}
    override fun a0(isPlaying: Boolean) {}
    override fun B() {}
    override fun S() {}
    override fun onSeekProcessed() {}
    override fun i(state: Int) {}
    override fun onPlaybackParametersChanged(params: PlaybackParameters) {}
    override fun onTimelineChanged(timeline: Timeline, reason: Int) {}
    override fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {}
    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {}
    override fun c() {}
    override fun h() {}
    override fun onPositionDiscontinuity(reason: Int, oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo) {}
    override fun onMetadata(metadata: Metadata) {}
    override fun onSurfaceSizeChanged(width: Int, height: Int) {}
    override fun onCues(cues: List<*>) {}
    override fun onPositionDiscontinuity() {}
    override fun onRepeatModeChanged(repeatMode: Int) {}
}
