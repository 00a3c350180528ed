package app.ui.listener

import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.source.TrackGroupArray
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.FileDetailsDialogFragment
import g2.a0_2
import g2.j_2
import g2.k0_2
import g2.l0_2
import g2.z_2
import model.FileItem
import q3.d_2
import t3.l_2

/**
 * 播放器事件监听器
 * 处理播放就绪、播放结束和视频尺寸变化
 */
class PlayerEventListener(
    private val fragment: FileDetailsDialogFragment<*>
) : l0_2.c_2 {
    /**
     * Playback state 3 triggers onPlayerReady and 4 triggers onPlaybackEnded. Every other state is
     * ignored.
     */
    override fun n(state: Int) {
        when (state) {
            3 -> {
                fragment.onPlayerReady()
            }
            4 -> {
                fragment.onPlaybackEnded()
            }
        }
    }

    /**
     * Stores the reported video dimensions on the texture view first, so any relayout requested
     * below already sees the new values.
     */
    override fun a(videoSize: l_2) {
        val texture = fragment.textureView
        texture.videoWidth = videoSize.a
        texture.videoHeight = videoSize.b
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
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {}
    override fun s(repeatMode: Int) {}
    override fun I(shuffleModeEnabled: Boolean) {}
    override fun b() {}
    override fun W(playerError: j_2) {}
    override fun O() {}
    override fun l(cues: List<*>) {}
    override fun N(metadata: l0_2.a_2) {}
    override fun K(reason: Int, playWhenReady: Boolean) {}
    override fun d(isLoading: Boolean) {}
    override fun a0(isPlaying: Boolean) {}
    override fun B() {}
    override fun S() {}
    override fun onSeekProcessed() {}
    override fun i(state: Int) {}
    override fun w(params: a0_2) {}
    override fun J(timeline: z_2, reason: Int) {}
    override fun Q(trackGroups: TrackGroupArray, trackSelections: d_2) {}
    override fun V(mediaMetadata: k0_2) {}
    override fun c() {}
    override fun h() {}
    override fun E(reason: Int, oldPosition: l0_2.d_2, newPosition: l0_2.d_2) {}
    override fun q(metadata: Metadata) {}
    override fun D(currentPosition: Int, bufferedPosition: Int) {}
    override fun onCues(cues: List<*>) {}
    override fun onPositionDiscontinuity() {}
    override fun onRepeatModeChanged(repeatMode: Int) {}
}
