package ui.files

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.ProviderInfo
import android.content.pm.ResolveInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.DocumentsContract
import android.provider.DocumentsContract.Document
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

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
        ParcelFileDescriptor.open(file(DocumentsContract.getDocumentId(uri)), ParcelFileDescriptor.parseMode(mode))
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

    companion object {
        const val AUTHORITY = "com.android.externalstorage.documents"
        val treeUri = DocumentsContract.buildTreeDocumentUri(AUTHORITY, "primary:Android/media/com.whatsapp")!!
        val statusDir get() = File(Environment.getExternalStorageDirectory(), "Android/media/com.whatsapp/WhatsApp/Media/.Statuses")

        /** Registers the tree and fills the status folder: names with their ages in minutes, newest smallest. */
        fun serve(vararg files: Pair<String, Int>) {
            val info = ProviderInfo().apply {
                authority = AUTHORITY
            }
            Robolectric.buildContentProvider(StatusTree::class.java).create(info)
            shadowOf(RuntimeEnvironment.getApplication().packageManager).addResolveInfoForIntent(
                Intent(DocumentsContract.PROVIDER_INTERFACE), ResolveInfo().apply { providerInfo = info })
            statusDir.mkdirs()
            val now = System.currentTimeMillis()
            for ((name, minutes) in files) {
                File(statusDir, name).apply { writeText(name) }.setLastModified(now - minutes * 60_000L)
            }
        }
    }
}
