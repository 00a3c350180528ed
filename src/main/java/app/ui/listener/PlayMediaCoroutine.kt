/*
 * Opens the full-screen details screen for one media item and lists every non-title item of the
 * fragment's adapter there. It converts each adapter item into a FileItem and finds the tapped
 * item's index by path. It then adds a FileDetailsDialogFragment over android.R.id.content on the
 * back stack, sets MediaDetailsCallbacks as its delegate and posts ScannerEvent(true).
 */
package app.ui.listener

import androidx.viewbinding.ViewBinding
import org.greenrobot.eventbus.EventBus
import model.FileItem
import app.media.MediaFile
import app.model.ScannerEvent
import app.ui.listener.MediaSelectionListener.MediaDetailsCallbacks
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.BaseStatusFragment
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.FileDetailsDialogFragment

class PlayMediaCoroutine(
    private val fragment: BaseStatusFragment<*>,
    private val targetItem: MediaFile
) {

    suspend fun run() {
        val fileItemList = ArrayList<FileItem>()
        val adapter = fragment.mAdapter
        for (item in adapter.nonTitleItems) {
            // Items are selectable by default; only a fragment that supports selection uses each
            // item's own flag.
            var selectable = true
            if (fragment.supportsSelection()) {
                selectable = item.isSelectable
            }
            val mediaType = if (!item.isVideo) 1 else 2
            fileItemList.add(
                FileItem(
                    mediaType,
                    item.uri,
                    item.path,
                    selectable,
                    item.fileName,
                    false,
                    true,
                    fragment.isLoading()
                )
            )
        }

        // Find where the tapped item sits in the list shown by the details screen
        var targetPosition = 0
        val filePath = targetItem.path
        val filteredList = ArrayList<FileItem>()
        // If several items share the path, the last match wins. If none match, the position stays
        // 0 and the first item is shown. For example, paths a, b, c with target b give position 1.
        for ((index, fileItem) in fileItemList.withIndex()) {
            if (filePath == fileItem.path) {
                targetPosition = index
                filteredList.add(fileItem)
            }
        }

        val activity = fragment.activity
        val fragmentManager = activity?.getSupportFragmentManager()
        if (fragmentManager != null) {
            // Nothing opens when the fragment is detached or the adapter has no non-title items;
            // the empty check also keeps get(0) from running on an empty list.
            if (fileItemList.isNotEmpty()) {
                val detailFragment = FileDetailsDialogFragment<FileItem>(-1)
                val transaction = fragmentManager.beginTransaction()
                detailFragment.currentPosition = targetPosition
                detailFragment.currentItem = fileItemList.get(detailFragment.currentPosition)
                detailFragment.items.addAll(fileItemList)
                detailFragment.delegate =
                    MediaDetailsCallbacks(fragmentManager, fragment)
                transaction.setTransition(4097)
                // commitAllowingStateLoss lets the commit go through even after the activity has
                // saved its state.
                transaction.add(android.R.id.content, detailFragment)
                    .addToBackStack(null)
                    .commitAllowingStateLoss()
                EventBus.getDefault().post(
                    ScannerEvent(true)
                )
            }
        }
    }
}
