/*
 * Shows the media files of one status directory in a three-column grid and keeps that list in step
 * with the directory, the toolbar and the fragment lifecycle. lazyLoad wires the adapter, layout
 * manager and divider, starts a file observer on the directory, then calls loadData, which gets
 * the list from the subclass on a main-thread coroutine and passes it to updateFileList. Toolbar
 * events arriving over EventBus turn selection mode on and off, select or clear all items and
 * share the selection. A pause marks the list stale so the next resume reloads it, and onDestroy
 * stops the observer and drops pending handler callbacks.
 */
package com.velrabex.whatsappweb.scanner.dualapp.ui.fragment

import app.callback.AdLoadCallback
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.whatscan.web.scanner.dual.app.velrabex.R
import com.velrabex.whatsappweb.scanner.dualapp.WhatsAppWebApplication
import com.velrabex.whatsappweb.scanner.dualapp.adapter.RvMediaAdapter
import com.velrabex.whatsappweb.scanner.dualapp.base.BaseFragment
import com.velrabex.whatsappweb.scanner.dualapp.ui.view.RecycleGridDivider
import com.velrabex.whatsappweb.scanner.dualapp.ui.view.ToolBarView.ToolBarAction
import base.AppDialog
import config.AppPaths
import dialog.LoadingDialog
import app.helper.FileProviderUtils
import app.helper.MediaFiles
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.helper.SaveMediasTask
import app.ui.listener.DeleteFilesCoroutine
import app.ui.listener.MediaSelectionListener
import app.media.MediaFile
import model.NewbieGuideEvent
import model.SelectionChangedEvent
import model.ToolBarEvent
import observer.StatusFileObserver
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import toast.ToastUtils
import prefs.PrefsHelper
import utils.ScreenUtils
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

abstract class BaseStatusFragment<T : ViewBinding> : BaseFragment<T>(), StatusFileObserver.StatusFileListener {

    /**
     * Null until lazyLoad runs; mAdapter force-unwraps it, so calling mAdapter before lazyLoad
     * throws.
     */
    private var adapter: RvMediaAdapter? = null
    val mAdapter: RvMediaAdapter get() = adapter!!
    /**
     * Assigned in lazyLoad; touching it before then throws an uninitialized-property error.
     */
    private lateinit var recyclerView: RecyclerView
    private var fileObserver: StatusFileObserver? = null
    /**
     * Main-looper handler for delayed dialog work; onDestroy removes everything posted to it.
     */
    val handler = Handler(Looper.getMainLooper())
    private var loadingDialog: LoadingDialog? = null
    /**
     * Set on every pause, so each resume that follows a pause triggers one reload.
     */
    private var needsReload = false

    private val logTag = "BaseStatusFragment"
    protected abstract fun getStatusDirectory(): String
    abstract suspend fun getMediaDataList(): ArrayList<MediaFile>
    abstract fun getEmptyView(): LinearLayout
    abstract fun getRecyclerView(): RecyclerView
    protected abstract fun isGridDisplay(): Boolean
    abstract fun supportsSelection(): Boolean
    protected abstract fun isShowingThumbnails(): Boolean
    protected abstract fun initToolbar()
    abstract fun isLoading(): Boolean

    override fun isEventBusEnabled(): Boolean = true

    fun onPreload() {}

    override fun onSaveInstanceState(outState: Bundle) {}

    /**
     * Order matters: the adapter must exist before the span lookup and the observer can use it,
     * and loadData runs last so the first list lands in a fully wired adapter.
     */
    override fun lazyLoad() {
        recyclerView = getRecyclerView()
        initToolbar()

        val supportsSelection = supportsSelection()
        isShowingThumbnails()

        adapter = RvMediaAdapter(false, supportsSelection, isGridDisplay())
        val gridLayoutManager = GridLayoutManager(activity, 3)
        // A title row (view type 0) takes all three spans and media items take one, e.g. a title
        // followed by four items lays out as a title row, a full row of three and a row holding
        // one.
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // View type 0 is a title row spanning the whole grid
                return if (adapter!!.getItemViewType(position) == 0) 3 else 1
            }
        }
        recyclerView.layoutManager = gridLayoutManager
        recyclerView.adapter = adapter
        adapter?.listener = MediaSelectionListener(this)

        val divider = RecycleGridDivider(
            ScreenUtils.dpToPx(WhatsAppWebApplication.getInstance(), 1f),
            isGridDisplay()
        )
        recyclerView.addItemDecoration(divider)

        // The observer reports changes in the status directory through onFileChanged; it keeps
        // running until onDestroy.
        fileObserver = StatusFileObserver(getStatusDirectory(), this).apply {
            startWatching()
        }

        loadData()
    }

    /**
     * The callback is run at once with true, so the update always goes to a main-thread coroutine;
     * nothing happens when the fragment has no activity.
     */
    fun showMediaList(fileList: ArrayList<MediaFile>) {
        activity ?: return

        val callback = object : AdLoadCallback {
            override fun onResult(isSuccess: Boolean?) {

                GlobalScope.launch(Dispatchers.Main) {
                    // The coroutine runs after this call returns, so the view may already be gone
                    // by then.
                    if (view == null) return@launch

                    // The list is shown or the empty view is shown, never both; an empty list
                    // still reaches updateFileList and clears the adapter.
                    getRecyclerView().visibility = if (fileList.isEmpty()) View.GONE else View.VISIBLE
                    getEmptyView().visibility = if (fileList.isEmpty()) View.VISIBLE else View.GONE
                    updateFileList(fileList)
                }
            }
        }
        callback.onResult(true)
    }

    companion object {
        const val DEFAULT_CODE = 0

        /**
         * Only shows a dialog that already exists, 500 ms later via the handler; the delayed show
         * is dropped if onDestroy clears the handler first.
         */
        private fun scheduleDialogShow(fragment: BaseStatusFragment<*>) {
            if (fragment.activity == null || !fragment.isResumed || fragment.loadingDialog == null) return
            fragment.handler.postDelayed({
                fragment.loadingDialog?.show()
            }, 500)
        }

        /**
         * Reuses the existing dialog or builds a non-cancelable one on first use; skipped unless
         * the fragment is attached and resumed.
         */
        private fun showLoadingDialog(fragment: BaseStatusFragment<*>) {
            if (fragment.activity == null || !fragment.isResumed) return
            if (fragment.loadingDialog != null) {
                fragment.loadingDialog?.show()
            } else {
                val builder = AppDialog.Builder(fragment.requireActivity())
                builder.setLayout(R.layout.dialog_loading)
                builder.cancelable = false
                fragment.loadingDialog = LoadingDialog(builder).apply {
                    show()
                }
            }
        }
    }

    fun loadData() {

        MediaFiles.hasStorageAccess()
        // Without storage access nothing is loaded and the current list stays as it is.
        if (!MediaFiles.hasStorageAccess()) {
            return
        }

        GlobalScope.launch(Dispatchers.Main) {

            val statusFileList = getMediaDataList()

            // getMediaDataList suspends, and the binding can be released meanwhile; without this check
            // the view calls below could hit a torn-down layout.
            baseBinding ?: return@launch

            if (statusFileList.isEmpty()) {
                getEmptyView().visibility = View.VISIBLE
                getRecyclerView().visibility = View.GONE
            } else {
                getEmptyView().visibility = View.GONE
                getRecyclerView().visibility = View.VISIBLE
                // The guide flag is stored before the event is posted, so across all loads only
                // the first non-empty result ever posts NewbieGuideEvent.
                val hasShownNewbieGuide: Boolean =
                    PrefsHelper.getBoolean(
                        WhatsAppWebApplication.getInstance(),
                        "HAS_SHOW_NEWBIE_GUIDE",
                        false
                    )

                if (!hasShownNewbieGuide) {
                    PrefsHelper.putBoolean(
                        WhatsAppWebApplication.getInstance(),
                        "HAS_SHOW_NEWBIE_GUIDE",
                        true
                    )
                    EventBus.getDefault().post(NewbieGuideEvent())
                }
            }
            // Runs for the empty case too, so an emptied directory also empties the adapter.
            updateFileList(statusFileList)
        }
    }

    /**
     * Saves a copy of the given statuses (taken now, so a later change of the selection does not
     * reach it) into the save folder off the main thread, then reloads the list.
     */
    fun downloadFiles(files: ArrayList<MediaFile>) {
        // The application context is used so the background save does not hold the fragment's
        // activity.
        val context = context?.applicationContext ?: return
        val toSave = ArrayList(files)
        GlobalScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) { SaveMediasTask(context, toSave).run() }
            // The reload is skipped if the view was destroyed during the save.
            if (view != null) loadData()
        }
    }

    /** Deletes a copy of the given statuses (taken now), then reloads the list. */
    fun deleteFiles(files: ArrayList<MediaFile>) {
        val toDelete = ArrayList(files)
        // DeleteFilesCoroutine gets the fragment itself, so it runs against whatever state the
        // fragment has when the coroutine starts.
        GlobalScope.launch(Dispatchers.Main) { DeleteFilesCoroutine(this@BaseStatusFragment, toDelete).run() }
    }

    /**
     * Runs the action synchronously only when the adapter and activity exist; otherwise the action
     * is dropped silently.
     */
    fun withInterstitialAd(action: () -> Unit) {
        adapter ?: return
        activity ?: return

        val callback = object : AdLoadCallback {
            override fun onResult(isSuccess: Boolean?) {
                action()
            }
        }
        callback.onResult(true)
    }

    /**
     * Same contract as withInterstitialAd: the action runs at once or not at all.
     */
    fun withRewardedAd(action: () -> Unit) {
        adapter ?: return
        activity ?: return

        val callback = object : AdLoadCallback {
            override fun onResult(isSuccess: Boolean?) {
                action()
            }
        }
        callback.onResult(true)
    }

    /**
     * Selection survives a refresh only while selection mode is on; otherwise it is cleared before
     * the new list replaces the old one and the whole adapter is redrawn.
     */
    fun updateFileList(statusFileList: ArrayList<MediaFile>) {
        val adapter = adapter ?: return
        val selectableItems = adapter.selectedItems
        if (!adapter.selectionMode) {
            selectableItems.clear()
        }
        adapter.mediaItems = statusFileList
        adapter.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        fileObserver?.stopWatching()
        fileObserver = null
        // Removes any delayed dialog show posted by scheduleDialogShow.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onPause() {
        super.onPause()
        needsReload = true
    }

    override fun onResume() {
        super.onResume()
        // The flag is reset only after loadData is called, so a resume with no pause before it
        // does not reload.
        if (needsReload) {
            loadData()
            needsReload = false
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun <E> onMessageEvent(event: E) {
        // Every subscribed status fragment receives the event, so only the resumed one acts on it.
        if (!isResumed) return

        if (event !is ToolBarEvent) return

        when (event.action) {
            ToolBarAction.ADD_SELECT -> {
                val adapter = adapter ?: return
                // Re-entering selection mode is a no-op, which avoids a needless redraw.
                if (adapter.selectionMode) return
                adapter.showCheckbox = adapter.multiSelect
                adapter.selectionMode = true
                adapter.notifyDataSetChanged()
            }

            ToolBarAction.QUIT_SELECT -> {
                val adapter = adapter ?: return
                // Leaving selection mode also empties the selection, so a later refresh starts
                // clean.
                if (!adapter.selectionMode) return
                adapter.showCheckbox = adapter.multiSelect
                adapter.selectionMode = false
                adapter.selectedItems.clear()
                adapter.notifyDataSetChanged()
            }

            ToolBarAction.SELECT_ALL -> {
                if (!isResumed) return
                val adapter = adapter ?: return
                val selectableItems = adapter.selectedItems
                selectableItems.clear()
                // The selection is replaced, not added to, so duplicates cannot build up;
                // listeners get the new count, e.g. 12 selectable items posts 12.
                selectableItems.addAll(adapter.getSelectableItems())
                adapter.notifyDataSetChanged()

                EventBus.getDefault().post(
                    SelectionChangedEvent(adapter.getSelectableItems().size, isGridDisplay())
                )
            }

            ToolBarAction.CANCEL_SELECT -> {
                if (!isResumed) return
                val adapter = adapter ?: return
                // The count posted is always 0 here, whatever was selected before.
                adapter.selectedItems.clear()
                adapter.notifyDataSetChanged()
                EventBus.getDefault().post(
                    SelectionChangedEvent(0, isGridDisplay())
                )
            }

            ToolBarAction.WHATSAPP_SHARE -> withInterstitialAd {

                // The selection is read when the action runs, which is synchronous here, so it
                // matches the state at event time.
                val selectedFiles = adapter!!.selectedItems
                try {
                    val uris = ArrayList<Uri>()
                    for (mediaFile in selectedFiles) {
                        // From API 30 on the stored path is parsed as a Uri as it stands; on older
                        // versions a FileProvider Uri is built from the file path.
                        val uri =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                Uri.parse(mediaFile.path)
                            } else {
                                FileProviderUtils.getUriForFile(requireActivity(), File(mediaFile.path))
                            }
                        uris.add(uri)
                    }
                    val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
                    intent.setType("*/*")
                    intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
                    intent.setPackage("com.whatsapp")
                    requireActivity().startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                    ToastUtils.show(
                        getString(R.string.toast_not_installed), Toast.LENGTH_SHORT
                    )
                }
            }

            ToolBarAction.SHARE_MORE -> withRewardedAd {

                val context: Context = requireActivity()
                val selectedFiles = adapter!!.selectedItems
                // With an empty selection the chooser is never opened.
                if (selectedFiles.isEmpty()) return@withRewardedAd
                val uris = ArrayList<Uri>()
                for (mediaFile in selectedFiles) {
                    val uri =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            Uri.parse(mediaFile.path)
                        } else {
                            FileProviderUtils.getUriForFile(context, File(mediaFile.path))
                        }
                    uris.add(uri)
                }
                if (uris.isEmpty()) return@withRewardedAd
                val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
                intent.type = "*/*"
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
                // The chooser lets the user choose any app that accepts multiple streams of any
                // type.
                context.startActivity(Intent.createChooser(intent, "Share"))
            }

            else -> {}
        }
    }

    override fun onFileChanged(file: File?) {
        // A null file or a zero modification time is ignored.
        if (file == null || file.lastModified() == 0L) return

        val format = SimpleDateFormat(AppPaths.DATE_FORMAT, Locale.getDefault())
        // Dates that format with 1970 in them are skipped, so epoch-like timestamps do not close
        // the selection.
        if (!format.format(Date(file.lastModified())).contains("1970") && adapter != null) {
            // Only grid views in selection mode react; the list itself is not reloaded here, only
            // a CLOSE_SELECT event is posted with 0 and the current count of non-title items.
            if (isGridDisplay() && adapter!!.selectionMode) {
                EventBus.getDefault().post(
                    ToolBarEvent(
                        ToolBarAction.CLOSE_SELECT,
                        isGridDisplay(),
                        0, adapter!!.nonTitleItems.size
                    )
                )
            }
        }
    }
}
