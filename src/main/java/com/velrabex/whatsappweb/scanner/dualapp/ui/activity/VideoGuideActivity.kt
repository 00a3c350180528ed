/*
 * Shows a bundled guide video in a card kept at 16:9, switching between a rounded, inset portrait
 * look and a full-bleed black landscape look. onCreate fixes the orientation, binds the views and
 * loads a cover image. It then builds the player and drives its internals directly to set the
 * single media source, prepare it paused and turn repeat off, before wiring the click, seek,
 * surface and player listeners. Playback state lives in isPlaying, which togglePlayback flips
 * together with the control icon, and in videoInfo, whose position ProgressHandler advances once
 * per second while message 1 is pending. Every layout change ends in resizeVideoOnLayout, and
 * onDestroy tears the player down part by part.
 */
package com.velrabex.whatsappweb.scanner.dualapp.ui.activity

import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings

import analytics.AnalyticsEvent

import app.media.ExtractorFactoryOrPermissionCallback
import app.sdk.core.ConsentReadyTask
import app.ui.VideoGuidePlayerListener
import app.ui.VideoGuideSeekBarListener
import app.ui.VideoGuideSurfaceListener
import app.ui.VideoInfo

import app.listeners.SharedClickListener
import app.listeners.SharedClickListener2
import app.listeners.SharedClickListener3
import app.listeners.SharedClickListener4
import app.ui.VideoGuideMagnifyListener
import glide.Glide
import glide.RequestBuilder
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoTimeoutException
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy
import com.google.android.exoplayer2.util.Assertions
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.exoplayer2.util.Log
import com.google.android.exoplayer2.util.Util
import com.whatscan.web.scanner.dual.app.velrabex.R
import com.velrabex.whatsappweb.scanner.dualapp.databinding.ActivityVideoGuideBinding

import common.CommonUtils

import playback.IllegalSeekPositionException
import playback.InternalPlayer
import playback.MediaItem
import playback.MediaSourceList
import playback.PlayerControl
import playback.PlayerImpl
import playback.PlaylistTimeline
import playback.RepeatModeChangedEvent

import utils.ScreenUtils

import source.ProgressiveMediaSource

import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.math.roundToInt

class VideoGuideActivity : Activity() {

    /**
     * Built by hand in onCreate from individually looked-up views, so every method that touches a
     * view must run after onCreate has assigned it.
     */
    lateinit var binding: ActivityVideoGuideBinding
    /**
     * UI-side play flag that the control icon mirrors; in this file it only changes through
     * togglePlayback, which never touches the player itself.
     */
    var isPlaying = false
    var isFullscreen = false
    lateinit var videoInfo: VideoInfo
    var pendingState = -1
    val progressHandler = ProgressHandler()
    val isReady = AtomicBoolean(false)
    /**
     * When true, back closes the activity; when false, a back press pauses, sets this back to true
     * and restores the portrait look, so the following press exits.
     */
    var exitOnBack = true
    /**
     * Created in onCreate and released field by field in onDestroy; the internal steps are
     * preceded by verifyApplicationThread.
     */
    lateinit var player: PlayerControl

    companion object {
        /**
         * Lives on the companion, so it is shared by all instances and keeps its last value;
         * onCreate only assigns it for portrait, landscape or unspecified requests.
         */
        @JvmField
        var portraitLocked = false

        @JvmStatic
        fun getPlayProgress(guide: VideoGuideActivity): Int {
            val info = guide.videoInfo
            // A zero duration would make the float ratio NaN, and roundToInt throws
            // IllegalArgumentException on NaN, so 0 is returned first.
            if (info.duration == 0L) return 0
            val ratio = info.position.toFloat() / info.duration
            return (100 * ratio).roundToInt()
        }
    }

    /**
     * Fits the card to 16:9 once, after the next layout pass, using the size the card was just
     * given by the caller.
     */
    fun resizeVideoOnLayout() {
        binding.rootLayout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removing the listener first makes each call fire exactly once; otherwise setting
                // layoutParams below would trigger another layout and run it again.
                binding.rootLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val parentWidth = binding.cardView.width
                val parentHeight = binding.cardView.height
                val lp = binding.cardView.layoutParams
                val videoRatio = 1.7777778f
                // Example: a 1920x1000 card gives 1.92, above 1.778, so height stays 1000 and
                // width becomes 1777; a 1080x1920 card gives 0.5625, so width stays 1080 and
                // height becomes 607. A zero height yields Infinity or NaN instead of throwing,
                // and both branches then compute a zero size.
                val parentRatio = parentWidth / parentHeight.toFloat()
                if (parentRatio > videoRatio) {
                    lp.height = parentHeight
                    lp.width = (parentHeight * videoRatio).toInt()
                } else {
                    lp.width = parentWidth
                    lp.height = (parentWidth * 720 / 1280f).toInt()
                }
                // Shrink the card to fit the root layout when it would overflow
                if (lp.width > binding.rootLayout.width || lp.height > binding.rootLayout.height) {
                    val maxWidth = binding.rootLayout.width
                    val maxHeight = binding.rootLayout.height
                    val deltaWidth = lp.width - maxWidth
                    val deltaHeight = lp.height - maxHeight
                    val ratioW: Float
                    val ratioH: Float
                    // The dimension that overflows more is set to 96% of the root and the other
                    // is scaled by the same factor, keeping 16:9. Example: 1600x900 in a 1400x880
                    // root gives 1344x756.
                    if (deltaWidth > deltaHeight) {
                        ratioW = maxWidth * 0.96f
                        ratioH = ratioW / lp.width * lp.height
                    } else {
                        ratioH = maxHeight * 0.96f
                        ratioW = ratioH / lp.height * lp.width
                    }
                    lp.width = ratioW.toInt()
                    lp.height = ratioH.toInt()
                }
                // The final size replaces whatever applyVideoLayout or onConfigurationChanged set,
                // so those sizes are only a first pass.
                binding.cardView.layoutParams = lp
            }
        })
    }

    /**
     * Both branches hide ivBack and show ivVideoCtrl, ivClose and ivMagnify; they differ in corner
     * radius, background colour and whether vMagnifyTouch is shown.
     */
    fun applyVideoLayout(isFullscreen: Boolean, isPortrait: Boolean) {
        if (isFullscreen || isPortrait) {
            binding.cardView.radius = ScreenUtils.dpToPx(10f)
            binding.rootLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.color_bg_video_guide))
            binding.ivBack.visibility = View.GONE
            binding.ivVideoCtrl.visibility = View.VISIBLE
            binding.ivClose.visibility = View.VISIBLE
            binding.vMagnifyTouch.visibility = View.VISIBLE
            binding.ivMagnify.visibility = View.VISIBLE
            val lp = binding.cardView.layoutParams
            // Resources.getSystem gives the whole display's metrics rather than the window's.
            // Example: 2000 px tall gives height 1920 and width 3406, which resizeVideoOnLayout
            // then shrinks to fit the root.
            lp.height = (Resources.getSystem().displayMetrics.heightPixels * 0.96).toInt()
            lp.width = (lp.height * 1.774359f).toInt()
            binding.cardView.layoutParams = lp
            binding.cardView.requestLayout()
        } else {
            binding.cardView.radius = 0f
            binding.rootLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.black))
            binding.ivBack.visibility = View.GONE
            binding.ivVideoCtrl.visibility = View.VISIBLE
            binding.ivClose.visibility = View.VISIBLE
            binding.vMagnifyTouch.visibility = View.GONE
            binding.ivMagnify.visibility = View.VISIBLE
            val lp = binding.cardView.layoutParams
            // The card fills the root before resizeVideoOnLayout fits it to 16:9.
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT
            binding.cardView.layoutParams = lp
            binding.cardView.requestLayout()
        }
        // Runs after either branch, so the card's final size always comes from the layout
        // listener.
        resizeVideoOnLayout()
    }

    /**
     * Acts only while playing: stops the ticks first so none fires after the pause, pauses the
     * player, then togglePlayback sets isPlaying to false and shows the play icon.
     */
    fun pausePlayback() {
        if (isPlaying) {
            stopProgressUpdates()
            player.setPlayWhenReady(false)
            togglePlayback()
        }
    }

    /**
     * Flips the flag and the icon only; callers must start or pause the player themselves, or the
     * icon will disagree with playback.
     */
    fun togglePlayback() {
        if (isPlaying) {
            isPlaying = false
            binding.ivVideoCtrl.setImageResource(R.drawable.ic_play_guide)
        } else {
            isPlaying = true
            binding.ivVideoCtrl.setImageResource(R.drawable.ic_pause_guide)
        }
    }

    override fun onBackPressed() {
        if (exitOnBack) {
            super.onBackPressed()
            return
        }
        // The first press in this state only pauses and changes the layout; it never finishes the
        // activity.
        pausePlayback()
        exitOnBack = true
        // When portrait is locked, this requests portrait and onConfigurationChanged redoes
        // the layout. Otherwise the orientation stays and the portrait layout is applied directly.
        if (portraitLocked) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        } else {
            applyVideoLayout(false, true)
        }
    }

    /**
     * The branch is chosen from the requested orientation, not from newConfig, so the layout
     * follows what onCreate or onBackPressed requested.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val orientation = getRequestedOrientation()
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT || orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT) {
            binding.cardView.radius = ScreenUtils.dpToPx(10f)
            binding.rootLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.color_bg_video_guide))
            binding.ivBack.visibility = View.GONE
            binding.ivVideoCtrl.visibility = View.VISIBLE
            binding.ivClose.visibility = View.VISIBLE
            binding.vMagnifyTouch.visibility = View.VISIBLE
            binding.ivMagnify.visibility = View.VISIBLE
            val lp = binding.cardView.layoutParams
            // Example: a 1080 px screen gives width 1036 and height 583 before resizeVideoOnLayout
            // refits the card.
            lp.width = (ScreenUtils.screenWidth() * 0.96).toInt()
            lp.height = (lp.width * 0.5635838f).toInt()
            binding.cardView.layoutParams = lp
            binding.cardView.requestLayout()
        } else {
            binding.cardView.radius = 0f
            binding.rootLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.black))
            binding.ivBack.visibility = View.GONE
            binding.ivVideoCtrl.visibility = View.VISIBLE
            binding.ivClose.visibility = View.VISIBLE
            binding.vMagnifyTouch.visibility = View.GONE
            binding.ivMagnify.visibility = View.VISIBLE
            val lp = binding.cardView.layoutParams
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT
            binding.cardView.layoutParams = lp
            binding.cardView.requestLayout()
        }
        resizeVideoOnLayout()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate so the lock is requested as early as possible. Reverse
        // orientations map to their plain forms and unspecified follows the current configuration;
        // any other value, such as a sensor mode, leaves both the orientation and portraitLocked
        // untouched.
        val orientation = getRequestedOrientation()
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT || orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT) {
            portraitLocked = true
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE || orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
            portraitLocked = false
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
        } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
            if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                portraitLocked = true
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            } else {
                portraitLocked = false
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
            }
        }
        super.onCreate(savedInstanceState)

        // Inflated without a parent; setContentView below supplies the root's layout parameters.
        val view = layoutInflater.inflate(R.layout.activity_video_guide, null, false)

        // Each required view is looked up by ID, and a missing one fails at once with an NPE
        // naming the resource rather than later at first use.
        fun missingView(id: Int): NullPointerException =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val cardView = ViewBindings.findChildViewById<CardView>(view, R.id.card_view)
            ?: throw missingView(R.id.card_view)
        val rootLayout = view as ConstraintLayout
        val clVideoRoot = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_video_root)
            ?: throw missingView(R.id.cl_video_root)
        val gpVideoController = ViewBindings.findChildViewById<Group>(view, R.id.gp_video_controller)
            ?: throw missingView(R.id.gp_video_controller)
        val ivBack = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv_back)
            ?: throw missingView(R.id.iv_back)
        // Only checked for presence; the view is not kept in the binding.
        ViewBindings.findChildViewById<ImageView>(view, R.id.iv_bg_ope)
            ?: throw missingView(R.id.iv_bg_ope)
        val ivClose = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_close)
            ?: throw missingView(R.id.iv_close)
        val ivCover = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_cover)
            ?: throw missingView(R.id.iv_cover)
        val ivMagnify = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_magnify)
            ?: throw missingView(R.id.iv_magnify)
        val ivVideoCtrl = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_video_ctrl)
            ?: throw missingView(R.id.iv_video_ctrl)
        val sbProgress = ViewBindings.findChildViewById<SeekBar>(view, R.id.sb_progress)
            ?: throw missingView(R.id.sb_progress)
        val textureView = ViewBindings.findChildViewById<TextureView>(view, R.id.texture_view)
            ?: throw missingView(R.id.texture_view)
        val tvDuration = ViewBindings.findChildViewById<TextView>(view, R.id.tv_duration)
            ?: throw missingView(R.id.tv_duration)
        val tvProgress = ViewBindings.findChildViewById<TextView>(view, R.id.tv_progress)
            ?: throw missingView(R.id.tv_progress)
        val vBgVideoProgress = ViewBindings.findChildViewById<View>(view, R.id.v_bg_video_progress)
            ?: throw missingView(R.id.v_bg_video_progress)
        val vMagnifyTouch = ViewBindings.findChildViewById<View>(view, R.id.v_magnify_touch)
            ?: throw missingView(R.id.v_magnify_touch)
        val viewHelperBottom = ViewBindings.findChildViewById<View>(view, R.id.view_helper_bottom)
            ?: throw missingView(R.id.view_helper_bottom)

        // rootLayout fills both the root slot and the rootLayout field, so they are the same view.
        binding = ActivityVideoGuideBinding(
            rootLayout, cardView, rootLayout, clVideoRoot, gpVideoController, ivBack, ivClose,
            ivCover, ivMagnify, ivVideoCtrl, sbProgress, textureView, tvDuration, tvProgress,
            vBgVideoProgress, vMagnifyTouch, viewHelperBottom
        )
        setContentView(rootLayout)
        // Seeds the seconds counter the progress ticks work on; the two labels below are fixed
        // text, not read from the media.
        videoInfo = VideoInfo(40L, 0L)
        binding.tvProgress.setText("0:00")
        binding.tvDuration.setText("0:38")

        // Cover image loaded from the bundled guide video
        val requestManager = Glide.getRetriever(this).get(this)
        // The cover comes from the same raw resource the player plays; the placeholder shows until
        // Glide finishes loading it into ivCover.
        val coverUri = Uri.parse("android.resource://${getPackageName()}/raw/guide_video")
        val glideContext = requestManager.context
        val glide = requestManager.glide
        val coverRequest = RequestBuilder<Drawable>(glide, requestManager, Drawable::class.java, glideContext)
            .load(coverUri)
            .placeholder(R.drawable.ic_file_place_holder)
        coverRequest.into(binding.ivCover)

        val builder = PlayerControl.Builder(this)
        // A builder may produce one player only: checkState throws IllegalStateException if
        // buildCalled is already set.
        Assertions.checkState(!builder.buildCalled)
        builder.buildCalled = true
        player = PlayerControl(builder)

        // The progressive source reads the raw resource through the default data source, wraps the
        // default extractors, uses no DRM and keeps the default load-error policy.
        val dataSourceFactory = DefaultDataSourceFactory(this)
        val extractorsFactory = DefaultExtractorsFactory()
        val extractorFactory = ExtractorFactoryOrPermissionCallback(extractorsFactory)
        val loadErrorPolicy = DefaultLoadErrorHandlingPolicy()
        val drmSessionManager = DrmSessionManager.DRM_UNSUPPORTED
        val videoUri = Uri.parse("android.resource://${getPackageName()}/raw/guide_video")
        val streamKeys = Collections.emptyList<Nothing>()
        val subtitles = Collections.emptyList<Nothing>()
        val playbackProperties = if (videoUri != null)
            MediaItem.PlaybackProperties(videoUri, null, null, null, streamKeys, null, subtitles, null)
        else null
        val clippingProperties = MediaItem.ClippingProperties(0L, Long.MIN_VALUE, false, false, false)
        val liveConfiguration = MediaItem.LiveConfiguration(
            C.TIME_UNSET,
            C.TIME_UNSET,
            C.TIME_UNSET,
            C.RATE_UNSET,
            C.RATE_UNSET
        )
        val mediaMetadata = MediaMetadata.EMPTY
        val mediaItem = MediaItem("", clippingProperties, playbackProperties, liveConfiguration, mediaMetadata)
        val mediaSource = ProgressiveMediaSource(
            mediaItem, dataSourceFactory, extractorFactory, drmSessionManager, loadErrorPolicy,
            com.google.android.exoplayer2.source.ProgressiveMediaSource.DEFAULT_LOADING_CHECK_INTERVAL_BYTES
        )

        // Replace the player's media sources with the guide video
        player.verifyApplicationThread()
        // Replaces the playlist by hand: pendingOperationAcks counts one more operation awaiting
        // the internal player, and the snapshots list mirrors the sources it will hold.
        val impl = player.impl
        val mediaSources = Collections.singletonList(mediaSource)
        impl.pendingOperationAcks++
        val snapshots = impl.mediaSourceHolderSnapshots
        // Removal runs from the end so the remaining indices stay valid, and the shuffle order
        // shrinks by the same count; on a fresh player the list is empty and this is skipped.
        if (!snapshots.isEmpty()) {
            val size = snapshots.size
            for (index in size - 1 downTo 0) {
                snapshots.removeAt(index)
            }
            impl.shuffleOrder = impl.shuffleOrder.cloneAndRemove(size)
        }
        val holders = ArrayList<MediaSourceList.MediaSourceHolder>()
        // Each source gets one holder and one snapshot at the same index, built from the holder's
        // own timeline and uid; here there is exactly one.
        for (index in 0 until mediaSources.size) {
            val source = mediaSources[index]
            val holder = MediaSourceList.MediaSourceHolder(source, impl.useLazyPreparation)
            holders.add(holder)
            val uid = holder.uid
            val holderTimeline = holder.mediaSource.timeline
            snapshots.add(index + 0, PlayerImpl.MediaSourceHolderSnapshot(holderTimeline, uid))
        }
        // The shuffle order grows by the number of new holders, so its length matches the
        // snapshots again before the timeline is built.
        impl.shuffleOrder = impl.shuffleOrder.cloneAndInsert(holders.size)
        val shuffleOrder = impl.shuffleOrder
        val timeline = PlaylistTimeline(snapshots, shuffleOrder)
        val timelineEmpty = timeline.isEmpty()
        val windowCount = timeline.windowCount
        if (!timelineEmpty && C.INDEX_UNSET >= windowCount) {
            throw IllegalSeekPositionException()
        }
        // Playback starts from the first window in non-shuffled order at an unset position, which
        // the masking call resolves against the new timeline.
        val firstWindowIndex = timeline.getFirstWindowIndex(false)
        val maskedInfo = impl.maskTimelineAndPosition(
            impl.playbackInfo, timeline,
            impl.getPeriodPositionOrMaskWindowPosition(timeline, firstWindowIndex, C.TIME_UNSET)
        )
        // The masked state is only replaced when a first window exists and the player is not idle:
        // buffering if that window is in range, ended otherwise. A freshly built player is idle
        // and stays idle here.
        var maskingState = maskedInfo.playbackState
        if (firstWindowIndex != C.INDEX_UNSET && maskingState != Player.STATE_IDLE) {
            maskingState = if (!timeline.isEmpty() && firstWindowIndex < windowCount) Player.STATE_BUFFERING else Player.STATE_ENDED
        }
        val newInfo = maskedInfo.copyWithPlaybackState(maskingState)
        val startPositionUs = C.msToUs(C.TIME_UNSET)
        val currentShuffleOrder = impl.shuffleOrder
        val internalPlayer = impl.internalPlayer
        val updateMessage = InternalPlayer.MediaSourceListUpdateMessage(
            holders, currentShuffleOrder, firstWindowIndex, startPositionUs
        )
        // The new holders, shuffle order, window index and start position go to the internal
        // player through its handler, while the masked info below is published on this thread
        // straight away.
        internalPlayer.handler.obtainMessage(17, updateMessage).sendToTarget()
        // The position-discontinuity flag is true only when the old timeline was non-empty and the
        // period uid changed; on a newly built player it is false.
        impl.updatePlaybackInfo(
            newInfo, Player.TIMELINE_CHANGE_REASON_PLAYLIST_CHANGED, Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST, false,
            !impl.playbackInfo.periodId.periodUid.equals(newInfo.periodId.periodUid)
                    && !impl.playbackInfo.timeline.isEmpty(),
            Player.DISCONTINUITY_REASON_REMOVE, impl.getCurrentPositionUsInternal(newInfo), C.INDEX_UNSET
        )

        // Prepare the player
        player.verifyApplicationThread()
        // Prepares the player: audio focus is requested for a buffering state, and the change is
        // reported as focus loss when playback is wanted but the focus command is not 1.
        player.verifyApplicationThread()
        val preparingImpl = player.impl
        val playWhenReady = preparingImpl.playbackInfo.playWhenReady
        val focusCommand = player.audioFocusManager.updateAudioFocus(Player.STATE_BUFFERING, playWhenReady)
        player.updatePlayWhenReady(
            focusCommand,
            if (playWhenReady && focusCommand != 1) Player.PLAY_WHEN_READY_CHANGE_REASON_AUDIO_FOCUS_LOSS
            else Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST,
            playWhenReady
        )
        val currentInfo = preparingImpl.playbackInfo
        // Only an idle player is prepared: any error is cleared, the state becomes ended for an
        // empty timeline and buffering otherwise, and message 0 is posted to the internal player
        // with one more pending ack.
        if (currentInfo.playbackState == Player.STATE_IDLE) {
            val clearedInfo = currentInfo.copyWithPlaybackError(null)
            val preparedInfo = clearedInfo.copyWithPlaybackState(
                if (clearedInfo.timeline.isEmpty()) Player.STATE_ENDED else Player.STATE_BUFFERING
            )
            preparingImpl.pendingOperationAcks++
            preparingImpl.internalPlayer.handler.obtainMessage(0).sendToTarget()
            preparingImpl.updatePlaybackInfo(
                preparedInfo, Player.TIMELINE_CHANGE_REASON_SOURCE_UPDATE, Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST,
                false, false, Player.DISCONTINUITY_REASON_INTERNAL, C.TIME_UNSET, C.INDEX_UNSET
            )
        }

        // The video starts paused; playback begins only through the controls.
        player.setPlayWhenReady(false)

        // Turn off repeat mode
        player.verifyApplicationThread()
        val repeatImpl = player.impl
        // Only acts when repeat is not already off, so no event is sent when nothing changes. The
        // event is queued, the available commands are updated and then the queue is flushed, so
        // listeners see the updated commands.
        if (repeatImpl.repeatMode != Player.REPEAT_MODE_OFF) {
            repeatImpl.repeatMode = Player.REPEAT_MODE_OFF
            repeatImpl.internalPlayer.handler.obtainMessage(11, Player.REPEAT_MODE_OFF, 0).sendToTarget()
            val repeatEvent = RepeatModeChangedEvent()
            val listeners = repeatImpl.listeners
            listeners.queueEvent(Player.EVENT_REPEAT_MODE_CHANGED, repeatEvent)
            repeatImpl.updateAvailableCommands()
            listeners.flushEvents()
        }

        // Surface, click, seek-bar and player callbacks all receive this activity and act on it
        // through its public members.
        binding.textureView.surfaceTextureListener = VideoGuideSurfaceListener(this)
        binding.ivClose.setOnClickListener(SharedClickListener(this, 6))
        binding.ivBack.setOnClickListener(SharedClickListener3(this, 6))
        binding.clVideoRoot.setOnClickListener(SharedClickListener4(this, 2))
        binding.vMagnifyTouch.setOnClickListener(VideoGuideMagnifyListener(this, 4))
        binding.ivVideoCtrl.setOnClickListener(SharedClickListener2(this, 5))
        binding.sbProgress.setOnSeekBarChangeListener(VideoGuideSeekBarListener(this))
        player.addListener(VideoGuidePlayerListener(this))
        // Fits the card once the first layout has given it a size.
        resizeVideoOnLayout()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Release the player and everything it holds
        player.verifyApplicationThread()
        // The session-keeping audio track exists only on old API levels, so it is released only
        // there and the field cleared.
        if (Util.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            val audioTrack = player.keepSessionIdAudioTrack
            if (audioTrack != null) {
                audioTrack.release()
                player.keepSessionIdAudioTrack = null
            }
        }
        player.noisyManager.disable()
        val volumeManager = player.streamVolumeManager
        val volumeReceiver = volumeManager.volumeReceiver
        // A failed unregister is logged instead of thrown, and the field is cleared either way so
        // it is never unregistered twice.
        if (volumeReceiver != null) {
            try {
                volumeManager.context.unregisterReceiver(volumeReceiver)
            } catch (e: RuntimeException) {
                Log.e("ExoPlayer", "Error unregistering stream volume receiver", e)
            }
            volumeManager.volumeReceiver = null
        }
        val focusManager = player.audioFocusManager
        // The focus manager's link to the player is cleared before abandoning focus, so a later
        // focus callback does not reach a player being released.
        focusManager.playerControl = null
        focusManager.abandonAudioFocus()

        val impl = player.impl
        // When the internal player does not report a completed release, listeners get a
        // release-timeout renderer error; teardown then continues regardless.
        if (!impl.internalPlayer.release()) {
            val listeners = impl.listeners
            listeners.queueEvent(Player.EVENT_PLAYER_ERROR, ListenerSet.Event<Player.EventListener> {
                val timeout = ExoTimeoutException(ExoTimeoutException.TIMEOUT_OPERATION_RELEASE)
                it.onPlayerError(ExoPlaybackException.createForRenderer(timeout))
            })
            listeners.flushEvents()
        }
        // Listeners are released only after that error event has been flushed, so it can still be
        // delivered.
        impl.listeners.release()
        impl.playbackInfoUpdateHandler.clear()
        val implCollector = impl.analyticsCollector
        if (implCollector != null) {
            impl.bandwidthMeter.removeEventListener(implCollector)
        }
        // The final playback info is idle, loads the current period, has its buffered position
        // equal to its position and zero total buffered duration.
        val idleInfo = impl.playbackInfo.copyWithPlaybackState(Player.STATE_IDLE)
        impl.playbackInfo = idleInfo
        val loadingInfo = idleInfo.copyWithLoadingMediaPeriodId(idleInfo.periodId)
        impl.playbackInfo = loadingInfo
        loadingInfo.bufferedPositionUs = loadingInfo.positionUs
        impl.playbackInfo.totalBufferedDurationUs = 0L

        // The player-released event time is recorded in eventTimes before it is sent; then a task
        // is posted on the collector's handler, and checkNotNull throws if that handler is null.
        val collector = player.analyticsCollector
        val eventTime = collector.generateCurrentPlayerMediaPeriodEventTime()
        collector.eventTimes.put(AnalyticsListener.EVENT_PLAYER_RELEASED, eventTime)
        collector.sendEvent(eventTime, AnalyticsListener.EVENT_PLAYER_RELEASED, AnalyticsEvent(eventTime, 0))
        val collectorHandler = collector.handler
        Assertions.checkNotNull(collectorHandler)
        collectorHandler.post(ConsentReadyTask(collector, 14))

        // Only a surface the player owns is released here; the field is cleared so it is not
        // released twice.
        val surface = player.ownedSurface
        if (surface != null) {
            surface.release()
            player.ownedSurface = null
        }
        player.currentCues = Collections.emptyList()
    }

    override fun onStop() {
        super.onStop()
        // Same steps as pausePlayback; the explicit play icon matches the one togglePlayback then
        // sets, and isPlaying ends false.
        if (isPlaying) {
            stopProgressUpdates()
            player.setPlayWhenReady(false)
            binding.ivVideoCtrl.setImageResource(R.drawable.ic_play_guide)
            togglePlayback()
        }
    }

    /**
     * Removes only pending what=1 ticks; videoInfo.position is kept, so a later restart of the
     * ticks continues from the same second.
     */
    fun stopProgressUpdates() {
        if (progressHandler.hasMessages(1)) {
            progressHandler.removeMessages(1)
        }
    }

    /**
     * Runs on the main looper, so it may update views directly. Each what=1 message counts one
     * second and posts the next one a second later; the loop keeps running only through this
     * re-posting.
     */
    inner class ProgressHandler : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == 1) {
                val info = videoInfo
                // Example: with a duration of 40, position 39 becomes 40, which is not below 40,
                // so it resets to 0 and no further tick is posted.
                info.position += 1L
                if (info.position < info.duration) {
                    progressHandler.sendEmptyMessageDelayed(1, 1000L)
                } else {
                    info.position = 0L
                }
                // Position is kept in seconds, so it is multiplied by 1000 for formatTime, and the
                // seek bar gets the percent from getPlayProgress.
                binding.tvProgress.text = CommonUtils.formatTime(info.position * 1000)
                binding.sbProgress.progress = getPlayProgress(this@VideoGuideActivity)
            }
        }
    }
}
