/*
 * Connects a TextureView to the fragment's player: when the surface becomes available it is
 * wrapped in a new Surface and set as the player's video output, while size changes and frame
 * updates are left unhandled.
 */
package app.ui.listener

import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.TextureView
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.FileDetailsDialogFragment
import model.FileItem

/**
 * 视频播放器表面监听器
 * 处理 TextureView 生命周期和视频渲染
 */
class VideoSurfaceListener(
    private val fragment: FileDetailsDialogFragment<*>
) : TextureView.SurfaceTextureListener {
    override fun onSurfaceTextureAvailable(
        surfaceTexture: SurfaceTexture,
        width: Int,
        height: Int
    ) {
        val player = fragment.player
        val surface = Surface(surfaceTexture)
        player.removeSurfaceCallbacks()
        player.setVideoOutputInternal(surface)
        player.maybeNotifySurfaceSizeChanged(-1, -1)
    }

    override fun onSurfaceTextureSizeChanged(
        surfaceTexture: SurfaceTexture, width: Int, height: Int
    ) {}

    /**
     * Returning true lets the TextureView release the SurfaceTexture itself after destruction.
     */
    override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {return true}

    override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {}
}
