package app.ui.listener

import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.filemanager.DocRenameData
import app.filemanager.GetDocumentsCoroutine
import com.whatscan.web.scanner.dual.app.velrabex.R
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.DocsFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The outcome of a document rename: 2 done (the rename dialog closes and the list reloads),
 * 4 the new name is taken, 8 the file is gone or could not be moved (each told in a toast).
 */
class FileUpdateCallback(private val fragment: DocsFragment) : Observer<DocRenameData> {
    override fun onChanged(data: DocRenameData) {
        val context = fragment.context ?: return
        when (data.state) {
            2 -> {
                fragment.dialog?.dismiss()
                val model = fragment.viewModel
                model.viewModelScope.launch(Dispatchers.Main) {
                    GetDocumentsCoroutine(model).run()
                }
            }
            4 -> Toast.makeText(context, R.string.file_name_exists, Toast.LENGTH_SHORT).show()
            8 -> Toast.makeText(context, R.string.file_not_found, Toast.LENGTH_SHORT).show()
        }
    }
}
