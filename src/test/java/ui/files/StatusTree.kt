package ui.files

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.content.pm.ProviderInfo
import android.content.pm.ResolveInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.DocumentsContract
import android.provider.DocumentsContract.Document
import android.provider.MediaStore.MediaColumns
import app.helper.MediaFiles
import config.AppPaths
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

/**
 * Test helper: the system's external-storage document tree over Robolectric's storage, so the
 * status lists read the messenger's status folder the way they do on Android 11+.
 */
class StatusTree : ContentProvider() {
    private fun file(id: String) = File(Environment.getExternalStorageDirectory(), id.removePrefix("primary:"))

    private fun cursor(projection: Array<out String>?, ids: List<String>): Cursor {
        val cols = projection ?: arrayOf(Document.COLUMN_DOCUMENT_ID, Document.COLUMN_DISPLAY_NAME)
        return MatrixCursor(cols).apply {
            for (id in ids) {
                val f = file(id)
                addRow(cols.map {
                    when (it) {
                        Document.COLUMN_DOCUMENT_ID -> id
                        Document.COLUMN_DISPLAY_NAME -> f.name
                        Document.COLUMN_LAST_MODIFIED -> f.lastModified()
                        Document.COLUMN_SIZE -> f.length()
                        Document.COLUMN_MIME_TYPE -> when {
                            f.isDirectory -> Document.MIME_TYPE_DIR
                            f.name.endsWith(".mp4") -> "video/mp4"
                            else -> "image/jpeg"
                        }
                        else -> null
                    }
                })
            }
        }
    }

    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
        val id = DocumentsContract.getDocumentId(uri)
        return cursor(projection, if (uri.lastPathSegment == "children") file(id).list()!!.map { "$id/$it" } else listOf(id))
    }
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        open(file(DocumentsContract.getDocumentId(uri)), ParcelFileDescriptor.parseMode(mode))
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

    companion object {
        const val AUTHORITY = "com.android.externalstorage.documents"
        val treeUri = DocumentsContract.buildTreeDocumentUri(AUTHORITY, "primary:Android/media/com.whatsapp")!!
        val statusDir get() = File(Environment.getExternalStorageDirectory(), "Android/media/com.whatsapp/WhatsApp/Media/.Statuses")

        /** Descriptors that MediaFiles opened through the tree and the media store and has not closed. */
        val openDescriptors = AtomicInteger()

        /** A descriptor on [file]. One that MediaFiles opens counts its close, which goes on to the real one. */
        fun open(file: File, mode: Int): ParcelFileDescriptor {
            val pfd = ParcelFileDescriptor.open(file, mode)
            if (Throwable().stackTrace.none { it.className == MediaFiles::class.java.name }) return pfd
            openDescriptors.incrementAndGet()
            return object : ParcelFileDescriptor(pfd) {
                override fun close() {
                    openDescriptors.decrementAndGet()
                    super.close()
                }
            }
        }

        /** Registers the tree and fills the status folder: names with their ages in minutes, newest smallest. */
        fun serve(vararg files: Pair<String, Int>) {
            // Robolectric's native runtime sets up its JNI constants on first use, racily: one descriptor
            // decode here does it before Glide decodes the thumbnails on several threads at once.
            ParcelFileDescriptor.open(File.createTempFile("status", null).apply { deleteOnExit() }, ParcelFileDescriptor.MODE_READ_ONLY)
                .use { BitmapFactory.decodeFileDescriptor(it.fileDescriptor) }
            val info = ProviderInfo().apply {
                authority = AUTHORITY
            }
            Robolectric.buildContentProvider(StatusTree::class.java).create(info)
            shadowOf(RuntimeEnvironment.getApplication().packageManager).addResolveInfoForIntent(
                Intent(DocumentsContract.PROVIDER_INTERFACE), ResolveInfo().apply { providerInfo = info })
            SavedStore.rows.clear()
            openDescriptors.set(0)
            Robolectric.buildContentProvider(SavedStore::class.java).create(ProviderInfo().apply { authority = "media" })
            for (dir in listOf(statusDir, File(AppPaths.business), File(AppPaths.Save))) dir.mkdirs()
            statusDir.listFiles()!!.forEach { it.delete() }
            val now = System.currentTimeMillis()
            for ((name, minutes) in files) {
                File(statusDir, name).apply { writeText(name) }.setLastModified(now - minutes * 60_000L)
            }
        }

        /** The tree as the picker hands it over and the status screen keeps it. */
        fun grant() {
            val app = RuntimeEnvironment.getApplication()
            app.contentResolver.takePersistableUriPermission(treeUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            app.getSharedPreferences(app.packageName, 0).edit().putString("WA_URI", treeUri.toString()).commit()
        }

        /** Idles the main looper until [done] holds (the lists load on the IO dispatcher). */
        fun idleUntil(done: () -> Boolean) {
            for (i in 0 until 100) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                if (done()) return
                Thread.sleep(20)
            }
        }
    }
}

/**
 * Test helper: the system's media store for the saved statuses, with each row's file in the app's
 * save folder (AppPaths.Save) under its display name.
 */
class SavedStore : ContentProvider() {
    private fun file(row: ContentValues) = File(AppPaths.Save, row.getAsString(MediaColumns.DISPLAY_NAME))
    private fun row(uri: Uri) = rows.firstOrNull { it.getAsLong(MediaColumns._ID) == ContentUris.parseId(uri) }

    override fun onCreate() = true
    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val row = ContentValues(values).apply {
            put(MediaColumns._ID, ++lastId)
            put("table", uri.toString())
            put(MediaColumns.RELATIVE_PATH, getAsString(MediaColumns.RELATIVE_PATH).removeSuffix("/") + "/")
        }
        rows += row
        return ContentUris.withAppendedId(uri, row.getAsLong(MediaColumns._ID))
    }
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
        MatrixCursor(projection).apply {
            for (row in rows.filter { it.getAsString("table") == uri.toString() && it.getAsString(MediaColumns.RELATIVE_PATH) == args!![0] }) {
                addRow(projection!!.map { if (it == MediaColumns.SIZE) file(row).length() else row.get(it) })
            }
        }
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        StatusTree.open(file(row(uri)!!), ParcelFileDescriptor.parseMode(mode) or ParcelFileDescriptor.MODE_CREATE)
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?): Int {
        val row = row(uri) ?: return 0
        rows -= row
        file(row).delete()
        return 1
    }
    override fun getType(uri: Uri): String? = null
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

    companion object {
        /** Safe to read while a save inserts on a worker thread. */
        val rows = CopyOnWriteArrayList<ContentValues>()
        var lastId = 0L
    }
}
