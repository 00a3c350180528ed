package app.ui.listener

import androidx.viewbinding.ViewBinding
import app.helper.DeleteMediasTask
import app.media.MediaFile
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.BaseStatusFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Deletes the given statuses off the main thread, then reloads the fragment's list so the
 * deleted rows disappear.
 */
class DeleteFilesCoroutine(
    private val fragment: BaseStatusFragment<*>,
    private val files: ArrayList<MediaFile>
) {
    suspend fun run() {
        val context = fragment.context?.applicationContext ?: return
        withContext(Dispatchers.IO) {
            DeleteMediasTask(context, files).run()
        }
        if (fragment.view != null) {
            fragment.loadData()
        }
    }
}
