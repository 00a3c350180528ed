/*
 * Handles taps on child views of rows in the documents list, telling them apart by view id. A tap
 * on a row's root view does one of two things. While the file manager toolbar is in select mode,
 * it adjusts the selection count. Otherwise it asks another app to open the file through a content
 * URI. A tap on the row's more icon opens a small popup anchored to that icon. Both paths read the
 * row's WebMediaData from the adapter by position and report back to the owning DocsFragment.
 */
package app.ui.listener

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.Toast
import app.helper.FileProviderUtils
import app.listeners.MultiActionClickListener
import toast.ToastUtils
import utils.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.whatscan.web.scanner.dual.app.velrabex.R
import com.velrabex.whatsappweb.scanner.dualapp.data.WebMediaData
import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.webfilemanager.FileManagerActivity
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.DocsFragment
import java.io.File

class DocsItemChildClickListener(
    private val fragment: DocsFragment
) : OnItemChildClickListener {

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        when (view.id) {
            R.id.cl_root -> {
                val activity = fragment.activity
                // Root taps act only when the host is a FileManagerActivity; with any other host,
                // or none, the as? cast yields null and the tap is ignored.
                val manageActivity = activity as?
                        FileManagerActivity

                manageActivity?.let { fileManagerActivity ->
                    val binding = fileManagerActivity.binding

                    if (binding.toolBar.isSelectMode) {
                        val item = adapter.getItem(position) as WebMediaData
                        // The new count comes from the fragment's current count and the item's
                        // checked flag: with a count of 2, a checked item gives 3 and an unchecked
                        // one gives 1.
                        val selectedCount = if (item.isChecked) {
                            fragment.getSelectedPosition() + 1
                        } else {
                            fragment.getSelectedPosition() - 1
                        }
                        fragment.updateSelection(selectedCount)
                    } else {

                        val mediaData = adapter.getItem(position) as
                                WebMediaData


                        // Package archives are not launched; the user gets a long toast naming the
                        // file's path instead.
                        if ("application/vnd.android.package-archive" ==
                            mediaData.mimeType) {
                            val errorMessage = fragment.getString(R.string.please_install_on) +
                                    " ${mediaData.filePath}"

                            ToastUtils.showToast(errorMessage, Toast.LENGTH_LONG)

                        } else {

                            val context = fragment.requireContext()

                            val mediaFile = File(mediaData.filePath)

                            // The file path becomes a content URI, so the receiving app reads the
                            // file through that URI and not through a raw path.
                            val uri = FileProviderUtils.getMediaFileUri(
                                fragment.requireContext(),
                                mediaFile
                            )

                            val fileMimeType = mediaData.mimeType

                            val callback = ShowThirdAppsTipsCallback(fragment)


                            // startActivity throws when no installed app can view this MIME type,
                            // among other failures; the catch logs the error and lets the callback
                            // show a hint in place of a crash.
                            try {
                                val intent = Intent().apply {
                                    // FLAG_GRANT_READ_URI_PERMISSION gives the app that handles
                                    // ACTION_VIEW read access to the content URI it is handed.
                                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                    action = Intent.ACTION_VIEW


                                    setDataAndType(uri, fileMimeType)

                                }


                                context.startActivity(intent)

                            } catch (exception: Exception) {

                                exception.printStackTrace()


                                callback.onOpenFailed()
                            }

                        }



                    }
                }

            }

            R.id.iv_file_more -> {
                // The row position is kept on the fragment so the popup's action can later tell
                // which file it belongs to.
                fragment.morePosition = position

                val item = adapter.getItem(position) as WebMediaData

                val popContentView = LayoutInflater.from(
                    fragment.requireContext()
                ).inflate(
                    R.layout.layout_file_more,
                    null,
                    false
                )

                val popupWindow = PopupWindow(
                    popContentView,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    true
                )


                val ivBg = popContentView.findViewById<android.widget.ImageView>(R.id.iv_bg)

                ivBg.setOnClickListener(
                    MultiActionClickListener(
                        popupWindow,
                        fragment,
                        item,
                        1
                    )
                )

                // Both offsets are converted from dp, so the popup appears 110 dp left of and 12
                // dp above the point just below the icon's left edge.
                val xOff = ScreenUtils.dpToPx(fragment.requireContext(), -110.0f)
                val yOff = ScreenUtils.dpToPx(fragment.requireContext(), -12.0f)

                popupWindow.showAsDropDown(view, xOff, yOff)
            }
        }
    }

    /**
     * Shows the third_apps_tips text as a short toast when opening a file from this list throws.
     */
    class ShowThirdAppsTipsCallback(
        private val fragment: DocsFragment
    ) : FileProviderUtils.FileOpenCallback() {

        override fun onOpenFailed() {
            val tipsMessage = fragment.getString(
                R.string.third_apps_tips
            )

            ToastUtils.showToast(tipsMessage, Toast.LENGTH_SHORT)
        }
    }
}
