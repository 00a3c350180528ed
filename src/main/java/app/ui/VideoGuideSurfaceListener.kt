package app.ui

import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.TextureView
import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.VideoGuideActivity

/**
 * Each time the texture becomes available, a new Surface wraps it for the player; the one before
 * is released then, and the last one when the guide is destroyed.
 */
class VideoGuideSurfaceListener(val activity: VideoGuideActivity) : TextureView.SurfaceTextureListener {

	override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
		val videoPlayer = activity.player
		// Hand the texture to the player as its output surface
		val surface = Surface(surfaceTexture)
		videoPlayer.removeSurfaceCallbacks()
		videoPlayer.setVideoOutputInternal(surface)
		videoPlayer.ownedSurface?.release()
		videoPlayer.ownedSurface = surface
		videoPlayer.maybeNotifySurfaceSizeChanged(-1, -1)
	}

	override fun onSurfaceTextureSizeChanged(surfaceTexture: SurfaceTexture, width: Int, height: Int) {}

	override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) { }

	/**
	 * Returning true lets the TextureView release the SurfaceTexture itself after this call.
	 */
	override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean = true
}
