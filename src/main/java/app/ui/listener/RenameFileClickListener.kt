/*
 * Handles the confirm tap of a rename prompt for one document. It copies the text field into the
 * shared ObjectRef, so the code holding that ref can read the entered name. A blank name is
 * refused with a toast. Otherwise it starts the rename on the view model's scope, so the work
 * lives as long as the view model.
 */
package app.ui.listener

import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.viewModelScope
import app.filemanager.DocRenameData
import app.filemanager.renameFileCoroutine
import toast.ToastUtils
import com.whatscan.web.scanner.dual.app.velrabex.R
import com.velrabex.whatsappweb.scanner.dualapp.data.WebMediaData
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.DocsFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class RenameFileClickListener(
    private val newFileName: Ref.ObjectRef<String>,
    private val editText: AppCompatEditText,
    private val fragment: DocsFragment,
    private val mediaData: WebMediaData,
    private val suffix: String
) : View.OnClickListener {

    override fun onClick(view: View?) {

        val trimmedName = editText.text.toString().also { newFileName.element = it }
        val isNameEmpty = trimmedName.isBlank()

        if (isNameEmpty) {
            ToastUtils.showToast(fragment.getString(R.string.input_file_name_tips), Toast.LENGTH_SHORT)
        } else {
            val oldFilePath = mediaData.fileName
            // The suffix is appended to the typed name, so entering report with a suffix of .pdf
            // requests report.pdf; the old name is taken from mediaData.fileName.
            val newName = newFileName.element + suffix
            val renameData = DocRenameData(oldFilePath, newName)

            val viewModel = fragment.viewModel
            val scope = viewModel.viewModelScope
            val dispatcher = Dispatchers.Main

            scope.launch(dispatcher) { viewModel.renameFileCoroutine(renameData) }
        }
    }
}
