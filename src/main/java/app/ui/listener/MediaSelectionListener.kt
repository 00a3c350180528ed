/*
 * Handles the media list's click, long-click and check callbacks for a BaseStatusFragment, and
 * supplies the callbacks used by the full-screen details screen. A click either changes the
 * toolbar mode through a ToolBarEvent or opens the details screen. PlayMediaCoroutine builds that
 * screen and installs MediaDetailsCallbacks as its delegate, which then handles dismiss, delete,
 * download, repost and share for the shown item. Every toolbar event carries the fragment's
 * supportsSelection flag plus the selected and non-title counts, read from fragment.mAdapter when
 * it is posted. Work that touches fragments or the adapter list is launched on Dispatchers.Main
 * through GlobalScope.
 */
package app.ui.listener

import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import listeners.ItemSelectionListener
import org.greenrobot.eventbus.EventBus
import analytics.AnalyticsLogger
import app.callback.AdLoadCallback
import model.FileItem
import app.media.MediaFile
import app.model.ScannerEvent
import model.ToolBarEvent
import app.tasks.DispatchTask
import com.velrabex.whatsappweb.scanner.dualapp.adapter.RvMediaAdapter
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.BaseStatusFragment
import com.velrabex.whatsappweb.scanner.dualapp.ui.view.ToolBarView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Routes taps in the media list. Toolbar mode changes go out through EventBus as ToolBarEvent, and
 * opening an item goes through PlayMediaCoroutine.
 */
class MediaSelectionListener(
    private val fragment: BaseStatusFragment<*>
) : RvMediaAdapter.OnMediaActionListener {

    /**
     * There are three cases. When the adapter's selectionMode already equals isSelectable, the
     * item is opened. Otherwise the toolbar is told to enter selection when isSelectable is true,
     * or to close it when it is false. For example, selectionMode false with isSelectable true
     * posts ENTER_SELECT, and selectionMode true with isSelectable false posts CLOSE_SELECT.
     */
    override fun onItemClick(position: Int, isSelectable: Boolean, item: MediaFile) {
        val adapter = fragment.mAdapter
        if (adapter.selectionMode == isSelectable) {
            // A null activity means the fragment is not attached, so nothing opens;
            // PlayMediaCoroutine needs the activity's fragment manager.
            if (fragment.activity != null) {
                // onResult is called directly with true, so the item opens at once.
                PlayMediaTask(fragment, position, item).onResult(true)
            }
        } else if (isSelectable) {
            EventBus.getDefault().post(
                ToolBarEvent(
                    ToolBarView.ToolBarMode.ENTER_SELECT,
                    fragment.supportsSelection(),
                    fragment.mAdapter.selectedItems.size,
                    fragment.mAdapter.nonTitleItems.size
                )
            )
        } else {
            EventBus.getDefault().post(
                ToolBarEvent(
                    ToolBarView.ToolBarMode.CLOSE_SELECT,
                    fragment.supportsSelection(),
                    fragment.mAdapter.selectedItems.size,
                    fragment.mAdapter.nonTitleItems.size
                )
            )
        }
    }

    /**
     * Toolbar mode follows the selected count against the non-title item count: all of them gives
     * SELECT_ALL, some gives SELECTING. Outside selection mode, a checked item is passed to
     * downloadFiles on its own.
     */
    override fun onSelectionChanged(selectable: Boolean, checked: Boolean, item: MediaFile) {
        if (selectable) {
            if (checked) {
                val selectedCount = fragment.mAdapter.selectedItems.size
                // A zero count after a check posts UNSELECT_ALL with a count of 0 rather than
                // entering SELECTING.
                if (selectedCount == 0) {
                    EventBus.getDefault().post(
                        ToolBarEvent(
                            ToolBarView.ToolBarMode.UNSELECT_ALL,
                            fragment.supportsSelection(),
                            0,
                            fragment.mAdapter.nonTitleItems.size
                        )
                    )
                } else if (selectedCount == fragment.mAdapter.nonTitleItems.size) {
                    EventBus.getDefault().post(
                        ToolBarEvent(
                            ToolBarView.ToolBarMode.SELECT_ALL,
                            fragment.supportsSelection(),
                            fragment.mAdapter.selectedItems.size,
                            fragment.mAdapter.nonTitleItems.size
                        )
                    )
                } else {
                    EventBus.getDefault().post(
                        ToolBarEvent(
                            ToolBarView.ToolBarMode.SELECTING,
                            fragment.supportsSelection(),
                            fragment.mAdapter.selectedItems.size,
                            fragment.mAdapter.nonTitleItems.size
                        )
                    )
                }
            } else {
                // Unchecking reports SELECTING with the current count, or UNSELECT_ALL once none is
                // left.
                EventBus.getDefault().post(
                    ToolBarEvent(
                        if (fragment.mAdapter.selectedItems.isEmpty()) ToolBarView.ToolBarMode.UNSELECT_ALL
                        else ToolBarView.ToolBarMode.SELECTING,
                        fragment.supportsSelection(),
                        fragment.mAdapter.selectedItems.size,
                        fragment.mAdapter.nonTitleItems.size
                    )
                )
            }
        } else if (checked) {
            // The single item is wrapped in a list for downloadFiles. An unchecked item outside
            // selection mode does nothing.
            fragment.downloadFiles(arrayListOf(item))
        }
    }

    /**
     * A long press opens the same details screen as a click, but without comparing against
     * selection mode, so it also opens while selecting.
     */
    override fun onItemLongClick(position: Int, item: MediaFile) {
        if (fragment.activity != null) {
            PlayMediaFallbackTask(fragment, position, item).onResult(true)
        }
    }

    /**
     * This is the delegate that PlayMediaCoroutine installs on the details screen. The positions
     * it receives index fragment.mAdapter.nonTitleItems, the list the screen was built from in the
     * same order.
     */
    class MediaDetailsCallbacks(
        private val fragmentManager: FragmentManager,
        private val fragment: BaseStatusFragment<*>
    ) : ItemSelectionListener() {

        /**
         * Pops the back-stack entry that PlayMediaCoroutine added, then posts ScannerEvent(false)
         * to pair with the ScannerEvent(true) posted when the screen opened.
         */
        override fun onDismiss() {
            fragmentManager.popBackStack()
            EventBus.getDefault().post(
                ScannerEvent(false)
            )
        }

        /**
         * Always logs with the saved_fullscreen label, whatever the fragment.
         */
        override fun onDelete(position: Int) {
            AnalyticsLogger.log("click_delete_status", "saved_fullscreen")
            // Starts on Main, where the adapter's list changes, so the position is read against
            // the list as it is. DeleteMediaCoroutine launches the removal on Main as well.
            GlobalScope.launch(Dispatchers.Main) {
                DeleteMediaCoroutine(
                    fragment,
                    position
                ).run()
            }
        }

        /**
         * Always logs with the recent_fullscreen label. A position at or past the end of
         * nonTitleItems is ignored, so a list that shrank while the screen was open skips the
         * download.
         */
        override fun onDownload(position: Int) {
            AnalyticsLogger.log("click_download_status", "recent_fullscreen")
            val adapter = fragment.mAdapter
            if (adapter.nonTitleItems.size > position) {
                val file = adapter.nonTitleItems.get(position)
                fragment.downloadFiles(arrayListOf(file))
                // DispatchTask runs 500 ms after the file is handed to downloadFiles.
                fragment.handler.postDelayed(DispatchTask(fragment, 12), 500L)
            }
        }

        /**
         * The log label is saved_fullscreen when the fragment does not support selection and
         * recent_fullscreen when it does. The item is then wrapped in ShareFileAction and handed
         * to withInterstitialAd.
         */
        override fun onRepost(item: FileItem) {
            if (!fragment.supportsSelection()) {
                AnalyticsLogger.log("click_repost_status", "saved_fullscreen")
            } else {
                AnalyticsLogger.log("click_repost_status", "recent_fullscreen")
            }

            fragment.withInterstitialAd(
                ShareFileAction(
                    fragment,
                    item
                )
            )
        }

        /**
         * Uses the same labelling as onRepost, but the item goes through ShareMediaAction and
         * withRewardedAd.
         */
        override fun onShare(item: FileItem) {
            if (!fragment.supportsSelection()) {
                AnalyticsLogger.log("click_share_status", "saved_fullscreen")
            } else {
                AnalyticsLogger.log("click_share_status", "recent_fullscreen")
            }

            fragment.withRewardedAd(
                ShareMediaAction(
                    fragment,
                    item
                )
            )
        }

        /**
         * Resolves a details-screen position to one adapter item and deletes it as a one-element
         * list.
         */
        class DeleteMediaCoroutine(
            private val fragment: BaseStatusFragment<*>,
            private val itemPosition: Int
        ) {
            /**
             * Returns as soon as the removal is launched and does not wait for
             * DeleteFilesCoroutine to finish.
             */
            suspend fun run() {
                val adapter = fragment.mAdapter
                // Out-of-range positions are skipped silently.
                if (adapter.nonTitleItems.size > itemPosition) {
                    val file = adapter.nonTitleItems.get(itemPosition)
                    val files = arrayListOf(file)
                    // The removal itself runs on the main thread
                    GlobalScope.launch(Dispatchers.Main) {
                        DeleteFilesCoroutine(fragment, files).run()
                    }
                }
            }
        }
    }

    /**
     * Both play tasks open the same details screen for item, whatever flag onResult receives.
     */
    class PlayMediaTask(
        private val fragment: BaseStatusFragment<*>,
        position: Int,
        private val item: MediaFile
    ) : AdLoadCallback {

        /**
         * The ready flag is ignored. The launch on Main is there because PlayMediaCoroutine
         * commits a fragment transaction.
         */
        override fun onResult(ready: Boolean?) {
            GlobalScope.launch(Dispatchers.Main) {
                PlayMediaCoroutine(
                    fragment,
                    item
                ).run()
            }
        }
    }

    class PlayMediaFallbackTask(
        private val fragment: BaseStatusFragment<*>,
        position: Int,
        private val item: MediaFile
    ) : AdLoadCallback {

        /**
         * Has the same body as PlayMediaTask.onResult and is reached from onItemLongClick.
         */
        override fun onResult(ready: Boolean?) {
            GlobalScope.launch(Dispatchers.Main) {
                PlayMediaCoroutine(
                    fragment,
                    item
                ).run()
            }
        }
    }
}
