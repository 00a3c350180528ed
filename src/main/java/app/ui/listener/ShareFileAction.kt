/*
 * Shares one status file through the host activity. The stored path becomes a content URI in a way
 * that depends on the Android version, and is then passed as a one-item list to the share helper.
 * Nothing happens if no activity is attached.
 */
package app.ui.listener

import android.net.Uri
import android.os.Build
import androidx.viewbinding.ViewBinding
import common.CommonUtils
import app.helper.FileProviderUtils
import model.FileItem
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.BaseStatusFragment
import java.io.File

class ShareFileAction(
    private val fragment: BaseStatusFragment<*>,
    private val media: FileItem
) : () -> Unit {
    override fun invoke() {
        (fragment.activity)?.let {
            // From API 30 the stored path is parsed as a URI directly
            val contentUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                Uri.parse(media.path)
            else FileProviderUtils.getUriForFile(
                it,
                File(media.path)
            )

            FileProviderUtils.shareUris(
                it,
                CommonUtils.toList(contentUri)
            )
        }
    }
}
