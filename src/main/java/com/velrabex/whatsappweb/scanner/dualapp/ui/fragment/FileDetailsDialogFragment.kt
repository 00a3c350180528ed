/*
 * Shows a list of FileItem entries as a full-screen pager that snaps horizontally, with share,
 * repost and delete-or-download buttons, plus play/pause for video items, and hands each action to
 * an ItemSelectionListener delegate. When the list holds any video, onCreateView builds one player
 * for the whole dialog, and preparePlayback loads an item into it by swapping the player's source
 * list and preparing it directly on the player core. Page changes go through ScrollListener, which
 * updates currentPosition, currentItem and viewType, stops the video being left and refreshes the
 * title and buttons. isPlaying and the play icon are kept in step by togglePlayIcon and the
 * control click; they are never read back from the player. Playback positions are stored per file
 * path in a shared cache when the view is destroyed, and read back when a view is created without
 * saved state.
 */
package com.velrabex.whatsappweb.scanner.dualapp.ui.fragment

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.ads.state.AdIdWrapper
import listeners.ItemSelectionListener
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SeekParameters
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy
import com.google.android.exoplayer2.util.Assertions
import com.whatscan.web.scanner.dual.app.velrabex.R
import com.velrabex.whatsappweb.scanner.dualapp.ad.NativeBannerView
import com.velrabex.whatsappweb.scanner.dualapp.adapter.FileDetailsAdapter
import com.velrabex.whatsappweb.scanner.dualapp.ui.view.ExoPlayerTextureView
import app.helper.FileProviderUtils
import listener.FileItemClickListener
import app.ui.listener.PlayerEventListener
import app.ui.listener.PlayerFragmentListener
import app.ui.listener.VideoSurfaceListener
import model.FileItem
import playback.MediaEntry
import playback.ModeChangedEvent
import playback.PlayerControl
import playback.PlayerCore
import playback.Playlist
import playback.SeekPositionException
import playback.SourceList
import playback.Worker
import source.FileMediaSource
import java.io.File
import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Full-screen dialog that pages horizontally through items, one per page. The player is only built
 * when the items hold a video. The no-argument constructor lets the system recreate the fragment.
 */
class FileDetailsDialogFragment<T : FileItem>() : DialogFragment() {
    /**
     * Whether the current item type is played through the video player.
     */
    val isVideoType: Boolean
        get() = viewType == 2 || viewType == 16

    /**
     * Index into items of the page on screen; ScrollListener and the delete action keep it in
     * range.
     */
    var currentPosition = 0
    /**
     * UI-side flag that picks the play or pause icon; togglePlayIcon and the control click flip
     * it, and it is never read back from the player.
     */
    var isPlaying = false
    /**
     * The item on screen; share, repost and delete act on it, and onDestroyView keys the saved
     * position by its path.
     */
    var currentItem: T? = null
    var restoredItem: T? = null
    /**
     * Backing list handed to FileDetailsAdapter; the delete action removes from it directly, so
     * the adapter and currentPosition are updated right after each removal.
     */
    val items: ArrayList<T> = ArrayList()
    lateinit var pagerView: RecyclerView
    lateinit var adapter: FileDetailsAdapter<T>
    lateinit var backButton: ImageView
    lateinit var titleView: TextView
    lateinit var titleLayout: ConstraintLayout
    lateinit var fileOpeGroup: Group
    /**
     * Nullable cover that hideLoadingOverlay hides once the player is ready; while it is null that
     * call does nothing.
     */
    var playerOverlay: FrameLayout? = null
    lateinit var shareLayout: LinearLayout
    lateinit var repostLayout: LinearLayout
    lateinit var deleteLayout: LinearLayout
    lateinit var deleteIcon: ImageView
    lateinit var deleteText: TextView
    lateinit var videoControlIcon: ImageView
    lateinit var snapHelper: PagerSnapHelper
    lateinit var layoutManager: LinearLayoutManager
    lateinit var adBanner: NativeBannerView
    /**
     * Item type that drives isVideoType: -1 until the constructor sets it, then replaced from
     * currentItem in onCreateView and from each newly settled page in ScrollListener.
     */
    var viewType = -1
    /**
     * Resume offset chosen in onCreateView from the saved bundle or positionCache; it holds
     * player.currentPosition values, in milliseconds.
     */
    var resumePosition = 0L

    lateinit var textureView: ExoPlayerTextureView
    /**
     * Built in onCreateView only when items hold a video, so code that can run without one checks
     * ::player.isInitialized first.
     */
    lateinit var player: PlayerControl

    /**
     * Receives dismiss, share, repost, delete and download actions; with no delegate these clicks
     * do nothing, except back, which dismisses.
     */
    var delegate: ItemSelectionListener? = null
    lateinit var scrollListener: ScrollListener
    var adWrapper: AdIdWrapper? = null
    /**
     * Starts true and is cleared each time the pager settles on a new page.
     */
    val isScrollSettled = AtomicBoolean(true)

    /**
     * The viewType set here only lasts until onCreateView reads it from currentItem.
     */
    constructor(viewType: Int) : this() {
        this.viewType = viewType
        adWrapper = null
    }

    /**
     * Pauses through playWhenReady and sets isPlaying to false via togglePlayIcon; it does nothing
     * for non-video types or when already paused, and it skips the player call when no player was
     * built.
     */
    fun pausePlayerIfPlaying() {
        if (!isVideoType) return

        if (isVideoType && isPlaying) {
            if (::player.isInitialized) {
                player.playWhenReady = false
            }
            togglePlayIcon()
        }
    }

    /**
     * Loads the given item into the player and prepares it.
     */
    fun preparePlayback(fileItem: FileItem) {
        // Without an attached context there is nothing to load, so the method returns before the
        // player is touched.
        val context = context ?: return

        val dataSourceFactory = DefaultDataSourceFactory(context)

        // Remote items are parsed as URIs as they stand; local paths are turned into a URI for the
        // File by FileProviderUtils.
        val uri = if (fileItem.isRemote) {
            Uri.parse(fileItem.path)
        } else {
            FileProviderUtils.getUri(context, File(fileItem.path))
        }

        val extractorFactory = DefaultExtractorsFactory()
        val retryPolicy = DefaultLoadErrorHandlingPolicy()
        val drmManager = DrmSessionManager.DRM_UNSUPPORTED

        val playback = if (uri != null) {
            MediaEntry.Playback(uri, null, null, null, Collections.emptyList(), null, Collections.emptyList(), null)
        } else {
            null
        }
        // The clip starts at 0 and uses Long.MIN_VALUE as its end, which is ExoPlayer's
        // C.TIME_END_OF_SOURCE, so the whole file plays.
        val clipping = MediaEntry.Clipping(0L, Long.MIN_VALUE, false, false, false)
        val live = MediaEntry.Live(
            C.TIME_UNSET, C.TIME_UNSET, C.TIME_UNSET,
            C.RATE_UNSET, C.RATE_UNSET
        )
        val mediaEntry = MediaEntry("", clipping, playback, live, MediaMetadata.EMPTY)
        // If no URI was resolved, the call stops here with NullPointerException, before the player
        // is changed.
        mediaEntry.playback!!

        val mediaSource = FileMediaSource(mediaEntry, dataSourceFactory, extractorFactory, drmManager, retryPolicy, ProgressiveMediaSource.DEFAULT_LOADING_CHECK_INTERVAL_BYTES)

        // Replace the player's sources with the new one
        player.verifyThread()
        // Must run on the player's thread, which verifyThread checks. The steps that follow
        // replace the whole media list: drop the old entries, add the new one, mask the timeline,
        // message the worker, then notify listeners.
        val core = player.core
        val sources = Collections.singletonList(mediaSource)
        // Raised once for the worker message sent further down.
        core.pendingOperations++
        val snapshots = core.sourceHolders
        if (snapshots.isNotEmpty()) {
            val size = snapshots.size
            // Removes from the end backward so earlier indices don't shift during removal; the
            // shuffle order is then shrunk by the same count.
            for (index in size - 1 downTo 0) {
                snapshots.removeAt(index)
            }
            core.shuffleOrder = core.shuffleOrder.cloneAndRemove(size)
        }
        val holders = ArrayList<SourceList.Holder>()
        // One holder and one snapshot per source, here exactly one; each snapshot pairs the
        // source's current timeline with the holder's uid.
        for (index in sources.indices) {
            val holder = SourceList.Holder(sources[index], core.lazyPreparation)
            holders.add(holder)
            val uid = holder.uid
            val timeline = holder.source.timeline
            snapshots.add(index, PlayerCore.Snapshot(timeline, uid))
        }
        // Inserts holders.size entries so the shuffle order has the same length as the snapshot
        // list.
        core.shuffleOrder = core.shuffleOrder.insert(holders.size)
        val playlist = Playlist(snapshots, core.shuffleOrder)
        val isEmpty = playlist.isEmpty()
        val windowCount = playlist.windowCount
        if (!isEmpty && C.INDEX_UNSET >= windowCount) {
            throw SeekPositionException()
        }
        // First window with shuffle off, which is 0 for a single file.
        val windowIndex = playlist.firstWindowIndex(false)
        // Masks the current playback info with the new playlist at the default position
        // (TIME_UNSET), so listeners see the new item before the worker has loaded it.
        val maskedInfo = core.maskTimeline(
            core.playbackInfo, playlist,
            core.periodPosition(playlist, windowIndex, C.TIME_UNSET)
        )
        var playbackState = maskedInfo.state
        // A player that is not idle moves to BUFFERING when the window exists, or to ENDED
        // otherwise. For example, one source gives windowCount 1 and windowIndex 0, so the state
        // is BUFFERING. An idle player stays IDLE until the prepare step below.
        if (windowIndex != C.INDEX_UNSET && playbackState != Player.STATE_IDLE) {
            playbackState = if (!playlist.isEmpty() && windowIndex < windowCount) Player.STATE_BUFFERING else Player.STATE_ENDED
        }
        val newPlaybackInfo = maskedInfo.withState(playbackState)
        // C.msToUs keeps TIME_UNSET unchanged, so the worker starts at the window's default
        // position.
        val startPositionUs = C.msToUs(C.TIME_UNSET)
        val order = core.shuffleOrder
        val worker = core.worker
        val update = Worker.SourceUpdate(holders, order, windowIndex, startPositionUs)
        // The holders, shuffle order, window index and start position reach the worker thread in a
        // single message.
        worker.handler.obtainMessage(17, update).sendToTarget()
        // Counts as a new timeline only when the period uid changed and the old timeline was not
        // empty.
        val newTimelineArrived = core.playbackInfo.periodId.uid != newPlaybackInfo.periodId.uid &&
            !core.playbackInfo.timeline.isEmpty()
        // Publishes the masked info to listeners as a playlist change with a removal
        // discontinuity.
        core.updatePlaybackInfo(
            newPlaybackInfo, Player.TIMELINE_CHANGE_REASON_PLAYLIST_CHANGED, Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST, false,
            newTimelineArrived, Player.DISCONTINUITY_REASON_REMOVE, core.positionUs(newPlaybackInfo), C.INDEX_UNSET
        )

        // Prepare the player
        player.verifyThread()
        player.verifyThread()
        // The prepare step runs after the source swap, so the timeline it checks already holds the
        // new item and yields BUFFERING rather than ENDED.
        val prepareCore = player.core
        val playWhenReady = prepareCore.playbackInfo.playWhenReady
        // The focus manager decides whether playback may continue; when playback was wanted and it
        // returns anything but 1, the change is reported as caused by audio focus loss.
        val command = player.focusManager.update(Player.STATE_BUFFERING, playWhenReady)
        player.applyPlayWhenReady(
            command,
            if (playWhenReady && command != 1) Player.PLAY_WHEN_READY_CHANGE_REASON_AUDIO_FOCUS_LOSS
            else Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST,
            playWhenReady
        )
        val currentInfo = prepareCore.playbackInfo
        // Only an idle player is prepared; a player already out of IDLE gets just the source swap
        // above.
        if (currentInfo.state == Player.STATE_IDLE) {
            // Clears any earlier error, then sends message 0 to the worker, raising
            // pendingOperations as the swap did.
            val clearedInfo = currentInfo.withError(null)
            val preparingInfo = clearedInfo.withState(
                if (clearedInfo.timeline.isEmpty()) Player.STATE_ENDED else Player.STATE_BUFFERING
            )
            prepareCore.pendingOperations++
            prepareCore.worker.handler.obtainMessage(0).sendToTarget()
            prepareCore.updatePlaybackInfo(
                preparingInfo, Player.TIMELINE_CHANGE_REASON_SOURCE_UPDATE, Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST,
                false, false, Player.DISCONTINUITY_REASON_INTERNAL, C.TIME_UNSET, C.INDEX_UNSET
            )
        }
    }

    /**
     * Runs from onPlayerReady; it hides the overlay only when the player is ready and the overlay
     * exists and is shown, so repeated ready events change nothing.
     */
    fun hideLoadingOverlay() {
        // Hides the overlay once the player reports state 3
        if (player.playbackState == Player.STATE_READY && playerOverlay != null) {
            if (playerOverlay!!.visibility == View.VISIBLE) {
                playerOverlay!!.visibility = View.GONE
            }
        }
    }

    /** The player reached state 3 (ready). */
    fun onPlayerReady() = hideLoadingOverlay()

    /** The player reached state 4 (ended): the control offers play again. */
    fun onPlaybackEnded() {
        // Flips the icon to play without touching the player, so the next click on the control
        // sets playWhenReady to true again.
        if (isPlaying) togglePlayIcon()
    }

    /**
     * Flips only isPlaying and the icon; callers that need the player to follow set playWhenReady
     * themselves.
     */
    fun togglePlayIcon() {
        if (isPlaying) {
            isPlaying = false
            videoControlIcon.setImageResource(R.drawable.video_play)
        } else {
            isPlaying = true
            videoControlIcon.setImageResource(R.drawable.video_pause)
        }
    }

    /**
     * Shows or hides the title bar and the file-operation buttons together; video pages also show
     * or hide the play control.
     */
    fun toggleControls() {
        if (isVideoType) {
            if (titleLayout.visibility == View.VISIBLE) {
                titleLayout.visibility = View.GONE
                fileOpeGroup.visibility = View.GONE
                videoControlIcon.visibility = View.GONE
            } else {
                titleLayout.visibility = View.VISIBLE
                fileOpeGroup.visibility = View.VISIBLE
                videoControlIcon.visibility = View.VISIBLE
            }

            // Requests a new layout when the view size differs from the video size, for example a
            // 1080x1920 view showing a 720x1280 video, so the texture can refit after the bars
            // change.
            val viewWidth = textureView.width
            val viewHeight = textureView.height
            val videoWidth = textureView.videoWidth
            val videoHeight = textureView.videoHeight
            if (videoWidth != viewWidth || videoHeight != viewHeight) {
                textureView.requestLayout()
            }
        } else {
            if (titleLayout.visibility == View.VISIBLE) {
                titleLayout.visibility = View.GONE
                fileOpeGroup.visibility = View.GONE
            } else {
                titleLayout.visibility = View.VISIBLE
                fileOpeGroup.visibility = View.VISIBLE
            }
        }
    }

    fun updateDeleteButton() {
        // This is also how the dialog closes after the delete action removes the last page.
        if (items.isEmpty()) {
            dismiss()
            return
        }

        val currentItem = items[currentPosition]
        // Deletable files without a local copy offer delete, and all others offer download; the
        // delete click handler branches on the same test.
        if (currentItem.deletable && !currentItem.hasLocalCopy) {
            deleteText.text = getString(R.string.str_delete)
            deleteIcon.setImageResource(R.drawable.file_delete_icon)
        } else {
            deleteText.text = getString(R.string.download)
            deleteIcon.setImageResource(R.drawable.file_download_icon)
        }
    }

    /**
     * Types 1 and 8 hide the control and types 2 and 16 show it; any other value, such as -1,
     * leaves it as it was.
     */
    fun updateControlVisibility(type: Int) {
        when (type) {
            1,
            8 -> {
                videoControlIcon.visibility = View.GONE
            }

            2,
            16 -> {
                videoControlIcon.visibility = View.VISIBLE
            }

            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this fragment instance, and with it items, currentPosition and currentItem, across
        // configuration changes, while the views are rebuilt here.
        retainInstance = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_file_details, container, false)

        // On recreation the ad wrapper is dropped.
        if (savedInstanceState != null) {
            adWrapper = null

            if (isVideoType) {
                restoredItem = null
            }
        }

        // These checks use viewType as it stood before it is read from currentItem below. A saved
        // bundle wins over the cache: its KEY_PROGRESS_POS defaults to 0, and the cache is only
        // consulted when there is no bundle and the path has an entry.
        if (savedInstanceState != null) {
            if (isVideoType) {
                resumePosition = savedInstanceState.getLong("KEY_PROGRESS_POS", 0L)
                restoredItem = null
            }
        } else if (isVideoType) {
            val item = currentItem
            if (item != null && positionCache.containsKey(item.path)) {
                resumePosition = positionCache[item.path]!!
                restoredItem = null
            }
        }

        titleLayout = view.findViewById(R.id.cl_title)
        backButton = view.findViewById(R.id.iv_back)
        titleView = view.findViewById(R.id.tv_title)
        pagerView = view.findViewById(R.id.pager)
        fileOpeGroup = view.findViewById(R.id.group_file_ope)
        shareLayout = view.findViewById(R.id.ll_share)
        repostLayout = view.findViewById(R.id.ll_repost)
        deleteLayout = view.findViewById(R.id.ll_delete)
        deleteIcon = view.findViewById(R.id.iv_delete)
        deleteText = view.findViewById(R.id.tv_delete)
        videoControlIcon = view.findViewById(R.id.iv_video_ctrl)
        adBanner = view.findViewById(R.id.view_ad)
        textureView = view.findViewById(R.id.texture_view)
        titleView.text = currentItem?.title
        // From here viewType follows the item shown, or -1 when no item is set.
        viewType = currentItem?.type ?: -1
        updateControlVisibility(viewType)

        if (adWrapper == null) adBanner.visibility = View.GONE

        else if (activity != null && adWrapper != null) {
            adBanner.visibility = View.GONE

        }
        // A list that holds a video gets the player even when it opens on a picture, since a swipe can reach the video.
        if (items.any { it.type == 2 || it.type == 16 }) {
            // A builder may be used only once; checkState enforces this and buildCalled marks the
            // builder as used.
            val builder = PlayerControl.Builder(requireContext())
            Assertions.checkState(!builder.buildCalled)
            builder.buildCalled = true
            player = PlayerControl(builder)
            // The player starts paused, so nothing plays until the control is clicked.
            player.setPlayWhenReady(false)
            player.verifyThread()
            val core = player.core
            // Forces repeat off so a video ends instead of looping. The worker and listeners are
            // told only when the mode actually changes, and the queued event is flushed after the
            // available commands are updated.
            if (core.repeatMode != Player.REPEAT_MODE_OFF) {
                core.repeatMode = Player.REPEAT_MODE_OFF
                core.worker.handler.obtainMessage(11, Player.REPEAT_MODE_OFF, 0).sendToTarget()
                val event = ModeChangedEvent()
                val listeners = core.listeners
                listeners.queueEvent(Player.EVENT_REPEAT_MODE_CHANGED, event)
                core.updateCommands()
                listeners.flushEvents()
            }
            player.setSeekParameters(SeekParameters.DEFAULT)
            // The texture listener and PlayerFragmentListener both receive this fragment.
            textureView.surfaceTextureListener = VideoSurfaceListener(this)
            player.addListener(PlayerFragmentListener(this))
        }

        adapter = FileDetailsAdapter(items)

        // A horizontal LinearLayoutManager combined with PagerSnapHelper gives one-item-per-page
        // swiping, and scrollToPosition opens the pager on currentPosition without animation.
        layoutManager = LinearLayoutManager(requireContext())
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        pagerView.layoutManager = layoutManager
        pagerView.adapter = adapter
        pagerView.scrollToPosition(currentPosition)

        snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(pagerView)
        scrollListener = ScrollListener()
        // Dismisses right away when items is empty.
        updateDeleteButton()
        if (::player.isInitialized) {
            player.addListener(PlayerEventListener(this))
        }
        // Each screen's delegate pops the viewer's back-stack entry (the status screens also unlock the screen).
        backButton.setOnClickListener { delegate?.onDismiss() ?: dismiss() }
        // Share and repost pass the item on screen and its index; nothing happens when currentItem
        // is null or no delegate is set.
        shareLayout.setOnClickListener {
            currentItem?.let { item ->
                delegate?.onShare(
                    item,
                    currentPosition
                )
            }
        }
        repostLayout.setOnClickListener {
            currentItem?.let { item ->
                delegate?.onRepost(
                    item,
                    currentPosition
                )
            }
        }
        // The button acts as updateDeleteButton labels it: delete, or download.
        deleteLayout.setOnClickListener {
            currentItem?.let { item ->
                if (item.deletable && !item.hasLocalCopy) {
                    delegate?.onDelete(item, currentPosition)
                    // The deleted page leaves the viewer too; the next one (or the last) is shown.
                    items.removeAt(currentPosition)
                    adapter.notifyItemRemoved(currentPosition)
                    // For example, on page 2 of 3 items, removal leaves 2 items and min(2, 1)
                    // gives 1. Removing the only item gives min(0, -1) = -1, which is raised to 0;
                    // getOrNull then returns null and updateDeleteButton dismisses.
                    currentPosition = minOf(currentPosition, items.size - 1).coerceAtLeast(0)
                    currentItem = items.getOrNull(currentPosition)
                    titleView.text = currentItem?.title
                    updateDeleteButton()
                } else delegate?.onDownload(currentPosition)
            }
        }
        // The same flip as togglePlayIcon, plus the matching playWhenReady change on the player.
        videoControlIcon.setOnClickListener {
            if (isPlaying) {
                isPlaying = false
                videoControlIcon.setImageResource(R.drawable.video_play)
                player.playWhenReady = false
            } else {
                isPlaying = true
                videoControlIcon.setImageResource(R.drawable.video_pause)
                player.playWhenReady = true
            }
        }
        pagerView.addOnScrollListener(scrollListener)
        // Clicks on item child views go to a FileItemClickListener built on this fragment.
        adapter.setOnItemChildClickListener(FileItemClickListener(this))
        return view
    }

    override fun onDestroyView() {
        // Unhooks the scroll listener and clears the banner's activity, ad id and hierarchy
        // listener before the view goes away.
        pagerView.removeOnScrollListener(scrollListener)
        adBanner.hostActivity = null
        adBanner.adIdWrapper = null
        adBanner.setOnHierarchyChangeListener(null)

        // Stores the position of the shown video under its path, so a later view opening the same
        // file can pick it up from positionCache.
        if (isVideoType && currentItem != null) positionCache[currentItem!!.path] =
            player.currentPosition
        // The player was built with this view; a new view builds its own.
        if (::player.isInitialized) player.core.internalPlayer.release()

        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Pauses the video when the fragment leaves the foreground; this does nothing for
        // pictures.
        pausePlayerIfPlaying()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        if (adWrapper != null) {
            // Writes a marker under AD_IDS when a wrapper exists; the stored value is always 0.
            outState.putInt("AD_IDS", 0)
        }
        if (isVideoType) {
            pausePlayerIfPlaying()
        }
        super.onSaveInstanceState(outState)
    }

    /**
     * Reacts only when a swipe settles on a different page.
     */
    inner class ScrollListener : RecyclerView.OnScrollListener() {
        /**
         * Starts at -1 so the first settled page is always handled.
         */
        var lastPosition: Int = -1

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState != RecyclerView.SCROLL_STATE_IDLE) return
            // With no snapped view, for example in an empty list, there is nothing to update.
            val snapView = snapHelper.findSnapView(layoutManager) ?: return

            val centerIdx = layoutManager.getPosition(snapView)
            // A scroll that settles back on the same page leaves everything unchanged.
            if (lastPosition == centerIdx) return
            isScrollSettled.set(false)
            lastPosition = centerIdx
            // The page being left, which is refreshed below.
            val leftPosition = currentPosition
            if (!this@FileDetailsDialogFragment::scrollListener.isInitialized) return

            // Here isVideoType still reflects the page being left, because viewType is only
            // updated further down.
            if (isVideoType) {
                adapter.notifyItemChanged(leftPosition)
                // Seeks to the start of the current window, pauses and hides the texture, so the
                // next video starts from 0 and the one left stops even when a picture comes next.
                player.seekTo(player.currentWindowIndex, 0L)
                player.playWhenReady = false
                textureView.visibility = View.GONE
            }

            scrollListener.lastPosition = centerIdx
            currentPosition = centerIdx
            currentItem = items[currentPosition]
            // viewType now comes from the new page, so pausePlayerIfPlaying checks that page.
            if (currentItem != null) {
                viewType = currentItem!!.type
            }
            titleView.text = currentItem!!.title
            // Setting isPlaying to true first makes pausePlayerIfPlaying take its pause branch on
            // a video page, which leaves playWhenReady false and the play icon shown.
            isPlaying = true
            pausePlayerIfPlaying()
            viewType = currentItem!!.type

            updateControlVisibility(viewType)
            // Relabels the delete button for the new page.
            updateDeleteButton()

        }
    }

    companion object {

        /**
         * Shared by all instances for the life of the process and keyed by file path, with one
         * entry per distinct path; values come from player.currentPosition, written in
         * onDestroyView and read in onCreateView.
         */
        val positionCache: MutableMap<String, Long> = LinkedHashMap()
    }
}
