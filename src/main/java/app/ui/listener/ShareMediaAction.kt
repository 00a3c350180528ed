/*
 * Shares one status file through the system chooser. As a Function0, it can be passed wherever a
 * no-argument lambda is expected. If the fragment has no activity, the call does nothing.
 */
package app.ui.listener

import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.viewbinding.ViewBinding
import common.CommonUtils
import app.helper.FileProviderUtils
import model.FileItem
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.BaseStatusFragment
import java.io.File

class ShareMediaAction(
    private val fragment: BaseStatusFragment<*>,
    private val mediaInfo: FileItem
) : Function0<Unit> {

    override fun invoke() {
        BaseStatusFragment.DEFAULT_CODE
        val act = fragment.activity ?: return
        val androidVersion = Build.VERSION.SDK_INT
        // From Android 11 on the stored path already is a content URI
        val uri = if (androidVersion >= 30) {
            Uri.parse(mediaInfo.path)
        } else {
            FileProviderUtils.getMediaFileUri(act, File(mediaInfo.path))
        }

        val uris = CommonUtils.toUriList(arrayOf(uri))
        val size = uris.size
        if (size != 0) {
            val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
            intent.type = "*/*"
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
            act.startActivity(Intent.createChooser(intent, "Share"))
        }
    }
}
