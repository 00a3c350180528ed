/*
 * Loads status media from shared storage and shows it as a grid where items can be selected and
 * downloaded. On Android 11 and later it starts from a document-tree URI saved in preferences,
 * walks down through fixed child folder names and queries that folder's children through the
 * ContentResolver. On older versions it reads the directory from getStatusDirectory by path.
 * Either way, each entry whose name matches a file in the save folder is then flagged as saved.
 * refreshMedia loads on the IO dispatcher and passes the result to showMediaList, and a toolbar
 * Download event sends the adapter's selection to downloadFiles.
 */
package com.velrabex.whatsappweb.scanner.dualapp.ui.fragment

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.DocumentsContract
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.media.MediaFileDateComparator
import com.velrabex.whatsappweb.scanner.dualapp.WhatsAppWebApplication
import com.velrabex.whatsappweb.scanner.dualapp.databinding.FragmentRecentBinding
import com.velrabex.whatsappweb.scanner.dualapp.ui.view.ToolBarView
import config.AppPaths
import app.helper.MediaFiles
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.media.MediaFile
import model.ToolBarEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import java.util.Collections

class RecentFragment : BaseStatusFragment<FragmentRecentBinding>() {

    override fun supportsSelection(): Boolean {
        return true
    }

    override fun getEmptyView(): LinearLayout {
        return baseBinding.llEmptyView
    }

    override fun getRecyclerView(): RecyclerView {
        return baseBinding.rvRecent
    }

    override fun isGridDisplay(): Boolean {
        return true
    }

    // Uses the second folder only when the first one is missing and the second one exists.
    override fun getStatusDirectory(): String {
        return if (!File(AppPaths.business).exists() && File(AppPaths.business1).exists()) AppPaths.business1 else AppPaths.business
    }

    override fun inflateBinding(inflater: LayoutInflater): FragmentRecentBinding {
        return FragmentRecentBinding.inflate(layoutInflater)
    }

    override fun isShowingThumbnails(): Boolean {
        return false
    }

    override fun isLoading(): Boolean {
        return true
    }

    override fun initToolbar() {
    }

    /**
     * Runs wholly on Dispatchers.IO, so it can be awaited from the main thread. The returned list
     * is the status list itself, with isSaved set on matched entries.
     */
    override suspend fun getMediaDataList(): ArrayList<MediaFile> = withContext(Dispatchers.IO) {
        val statusFiles = getStatusDirectory()
        val files: ArrayList<MediaFile> = if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val list = ArrayList<MediaFile>()
            val resolver: ContentResolver = WhatsAppWebApplication.instance.contentResolver
            // The tree URI is read from the app's own preferences file, which is named after the
            // package, under the key WA_URI.
            val sharedPreferences = WhatsAppWebApplication.instance.getSharedPreferences(WhatsAppWebApplication.instance.packageName, Context.MODE_PRIVATE)
            val defaultWA = Uri.parse(if (sharedPreferences.contains("WA_URI")) sharedPreferences.getString("WA_URI", "") else "")
            var whatsAppUri = defaultWA
            // The child lookup runs only when the stored URI does not already contain that folder
            // name, so a URI that already points into the folder is used as it is.
            if (!whatsAppUri.toString().contains("WhatsApp")) whatsAppUri = MediaFiles.findChildDocumentUri(whatsAppUri, "WhatsApp")
            // Any step of this descent can yield null. Once one does, the later steps are skipped,
            // uri stays null and an empty list is returned.
            var folderUri = if (whatsAppUri != null) MediaFiles.findChildDocumentUri(whatsAppUri, "Media") else null
            var uri: Uri? = null
            if (folderUri != null) {
                folderUri = MediaFiles.findChildDocumentUri(folderUri, ".Statuses")
                uri = folderUri
            }
            if (uri != null) {
                // A document URI already names a folder, so its own document ID is used. A bare
                // tree URI uses its tree root ID instead. Both ways build the URI that lists that
                // folder's direct children.
                val childrenUri: Uri = if (DocumentsContract.isDocumentUri(WhatsAppWebApplication.instance, uri)) {
                    DocumentsContract.buildChildDocumentsUriUsingTree(uri, DocumentsContract.getDocumentId(uri))
                } else {
                    DocumentsContract.buildChildDocumentsUriUsingTree(uri, DocumentsContract.getTreeDocumentId(uri))
                }
                try {
                    // The provider is asked to order rows by last-modified date, newest first. The
                    // list is sorted again afterwards with MediaFileDateComparator regardless, and
                    // use closes the cursor even when a row throws.
                    resolver.query(childrenUri, arrayOf(DocumentsContract.Document.COLUMN_DOCUMENT_ID, DocumentsContract.Document.COLUMN_DISPLAY_NAME, DocumentsContract.Document.COLUMN_LAST_MODIFIED, DocumentsContract.Document.COLUMN_MIME_TYPE, DocumentsContract.Document.COLUMN_SIZE), null, null, DocumentsContract.Document.COLUMN_LAST_MODIFIED + " DESC").use { c ->
                        while (c!!.moveToNext()) {
                            val docId = c.getString(c.getColumnIndexOrThrow(DocumentsContract.Document.COLUMN_DOCUMENT_ID))
                            val name = c.getString(c.getColumnIndexOrThrow(DocumentsContract.Document.COLUMN_DISPLAY_NAME))
                            val date = c.getLong(c.getColumnIndexOrThrow(DocumentsContract.Document.COLUMN_LAST_MODIFIED))
                            val mimeType = c.getString(c.getColumnIndexOrThrow(DocumentsContract.Document.COLUMN_MIME_TYPE))
                            c.getLong(c.getColumnIndexOrThrow(DocumentsContract.Document.COLUMN_SIZE))
                            val fileUri = DocumentsContract.buildDocumentUriUsingTree(uri, docId)
                            // Skips the .nomedia marker file and names ending in hwbk. Every other
                            // child becomes a MediaFile.
                            if (!name.contains(".nomedia") && !name.endsWith("hwbk")) {
                                val mediaFile = MediaFile(fileUri.toString())
                                // A file counts as video when its MIME type contains "video", for
                                // example video/mp4, and only videos have their duration looked
                                // up.
                                mediaFile.isVideo = mimeType.contains("video")
                                if (mediaFile.isVideo) {
                                    mediaFile.duration = MediaFiles.getVideoDuration(fileUri.toString())
                                }
                                mediaFile.name = name
                                mediaFile.mimeType = mimeType
                                mediaFile.lastModified = date
                                mediaFile.uri = fileUri.toString()
                                list.add(mediaFile)
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                Collections.sort(list, MediaFileDateComparator(3))
            }
            list
        } else {
            // Only this pre-Android-11 branch uses the path from getStatusDirectory.
            MediaFiles.listDirectoryMedia(statusFiles, false)
        }
        val savedFiles: ArrayList<MediaFile> = MediaFiles.listMedia(AppPaths.Save, false)
        // With nothing saved there is nothing to mark, so the status list is returned unchanged.
        if (savedFiles.isEmpty()) return@withContext files
        // Mark statuses that already have a saved copy with the same name.
        for (statusFile: MediaFile in files) {
            var statusFileName: String
            var savedFileName: String
            // A matched saved entry is removed, so it can mark only one status. Example: for
            // statuses a.jpg, b.mp4 and saved b.mp4, a.jpg scans [b.mp4] without a match, then
            // b.mp4 matches, gets isSaved and empties savedFiles.
            val iterator = savedFiles.iterator()
            while (iterator.hasNext()) {
                statusFileName = statusFile.name
                savedFileName = iterator.next().name
                if (statusFileName == savedFileName) {
                    iterator.remove()
                    statusFile.isSaved = true
                    break
                }
            }
        }
        return@withContext files
    }

    /**
     * Reloads only when storage access is granted; otherwise the list on screen is left as it is.
     * The coroutine starts on the main dispatcher so that showMediaList runs there.
     */
    fun refreshMedia() {
        MediaFiles.hasStorageAccess()
        if (MediaFiles.hasStorageAccess()) {
            GlobalScope.launch(Dispatchers.Main) {
                showMediaList(getMediaDataList())
            }
        }
    }

    /**
     * EventBus delivers on the main thread. The base class handles every event first, and then a
     * toolbar Download action downloads the adapter's current selection.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun <T> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        if (event is ToolBarEvent) {
            if (event.action == ToolBarView.Action.Download) {
                downloadFiles(mAdapter.selectedItems)
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
