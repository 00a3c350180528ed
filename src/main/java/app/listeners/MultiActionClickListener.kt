/*
 * Click listener with two modes that share untyped constructor arguments, which are cast back
 * inside onClick. Mode 0 repeats the media-tap handling of MediaItemClickListener. When not in
 * selection mode but multi-select is on, mode 0 also marks an item that is not yet activated and
 * tells the adapter's listener. Any other mode reads the arguments as a PopupWindow, a
 * DocsFragment and a WebMediaData. It then closes the popup and opens a rename dialog on the
 * fragment, and that dialog's buttons get their own listeners.
 */
package app.listeners

import android.app.Dialog
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.media.MediaFile
import utils.ScreenUtils
import toast.ToastUtils
import app.ui.listener.RenameFileClickListener
import com.whatscan.web.scanner.dual.app.velrabex.R
import com.velrabex.whatsappweb.scanner.dualapp.adapter.RvMediaAdapter
import com.velrabex.whatsappweb.scanner.dualapp.data.WebMediaData
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.DocsFragment
import kotlin.jvm.internal.Ref

class MultiActionClickListener(
    private val adapter: Any,
    private val holder: Any,
    private val mediaFile: Any,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // 0: tap on a media item; otherwise: rename dialog for a document picked from a popup
        when (mode) {
            0 -> {
                adapter as RvMediaAdapter
                val holder = holder as RecyclerView.ViewHolder
                val mediaFile = mediaFile as MediaFile
                if (adapter.selectionMode) {
                    if (adapter.multiSelect) {
                        val vh = holder as RvMediaAdapter.MediaFileViewHolder
                        val scanBox = vh.checkboxView
                        // Only an item whose checkbox is marked selected can be toggled; any other
                        // item shows the already-saved toast.
                        if (scanBox.isSelected) {
                            adapter.updateSelection(!scanBox.isActivated, mediaFile, vh)
                        } else {
                            ToastUtils.show(R.string.str_saved_already, Toast.LENGTH_SHORT)
                        }
                    } else {
                        val vh = holder as RvMediaAdapter.MediaFileViewHolder
                        adapter.updateSelection(!vh.checkboxView.isActivated, mediaFile, vh)
                    }
                } else {
                    if (adapter.multiSelect) {
                        val scanBox =
                            (holder as RvMediaAdapter.MediaFileViewHolder).checkboxView
                        // An already activated item is not marked again; the toast reports it
                        // instead.
                        if (scanBox.isActivated) {
                            ToastUtils.show(R.string.str_saved_already, Toast.LENGTH_SHORT)
                        } else {
                            scanBox.isActivated = true
                            mediaFile.isSelected = true
                            // The listener is called with hasSelection false and inSelectionMode
                            // true, together with the file that was just marked.
                            adapter.listener?.onSelectionChanged(
                                hasSelection = false,
                                inSelectionMode = true,
                                mediaFile = mediaFile
                            )
                        }
                    }
                }
            }

            else -> {
                adapter as PopupWindow
                val holder = holder as DocsFragment
                val mediaFile = mediaFile as WebMediaData
                // The popup closes before the dialog is built. The fragment keeps both the picked
                // file and the dialog so that later listeners can reach them.
                adapter.dismiss()
                holder.mediaData2 = mediaFile
                holder.dialog = Dialog(holder.requireContext()).apply {
                    requestWindowFeature(Window.FEATURE_NO_TITLE)
                    setContentView(R.layout.layout_dialog_docs_rename)
                    setCancelable(true)
                }

                val layoutParams = WindowManager.LayoutParams()
                holder.dialog!!.window?.let { window ->
                    layoutParams.copyFrom(window.attributes)
                    // Width is a fixed fraction of the screen width; on a 1080-pixel screen, 1080
                    // × 0.8055556 truncates to 870.
                    layoutParams.width = (ScreenUtils.getScreenWidth(holder.requireContext()) * 0.8055556f).toInt()
                    layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
                    window.setBackgroundDrawable(
                        ResourcesCompat.getDrawable(
                            holder.resources,
                            android.R.color.transparent,
                            null
                        )
                    )
                }

                val name = mediaFile.fileName
                // The !! asserts that the layout holds these views; a missing id throws a
                // NullPointerException.
                val edtName = holder.dialog!!.findViewById<AppCompatEditText>(R.id.et_name)!!
                val tvSuffix = holder.dialog!!.findViewById<TextView>(R.id.tv_file_suffix)!!
                // The suffix starts at the last dot, so "a.b.pdf" shows "a.b" with ".pdf"; a name
                // without a dot has no suffix.
                val dot = name.lastIndexOf('.').let { if (it < 0) name.length else it }
                val fileName = name.substring(0, dot)
                val fileSuffix = name.substring(dot)
                edtName.apply {
                    tvSuffix.text = fileSuffix
                    setText(fileName)
                    // The cursor goes to the end of the base name, and the whole text is selected
                    // again each time the field gains focus.
                    setSelection(fileName.length)
                    setSelectAllOnFocus(true)
                }
                // This empty reference is handed to RenameFileClickListener along with the edit
                // text, the fragment, the file and the suffix.
                val newFileName = Ref.ObjectRef<String>()

                holder.dialog!!.findViewById<TextView>(R.id.tv_delete)
                    .setOnClickListener(
                        RenameFileClickListener(
                            newFileName,
                            edtName,
                            holder,
                            mediaFile,
                            fileSuffix
                        )
                    )
                holder.dialog!!.findViewById<TextView>(R.id.tv_cancel)
                    .setOnClickListener(SharedClickListener4(holder, 7))
                holder.dialog!!.show()
                // The prepared attributes, including the computed width, are applied only after
                // show() has displayed the window.
                holder.dialog!!.window?.attributes = layoutParams
            }
        }
    }
}
