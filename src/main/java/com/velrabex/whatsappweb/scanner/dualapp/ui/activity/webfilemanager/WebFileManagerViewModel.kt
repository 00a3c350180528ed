/*
 * Holds three observable lists of WebMediaData and applies bulk actions to one of them, chosen by
 * a list number. Selection, URI collection and deletion read the chosen list's current value,
 * build a result and, for changes, set it back on the main thread so observers receive it.
 * Deletion runs processItems on the IO dispatcher and then raises operationDone. Image and video
 * deletion by position, and the edit-mode flag, run in coroutines launched in viewModelScope.
 */
package com.velrabex.whatsappweb.scanner.dualapp.ui.activity.webfilemanager

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.filemanager.DeleteImagesCoroutine
import app.filemanager.DeleteVideosCoroutine
import app.filemanager.DocRenameData
import app.filemanager.SelectionState
import app.filemanager.processItems
import app.files.query.MediaRepository
import app.helper.FileProviderUtils
import com.velrabex.whatsappweb.scanner.dualapp.WhatsAppWebApplication
import com.velrabex.whatsappweb.scanner.dualapp.data.WebMediaData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.util.ArrayList

class WebFileManagerViewModel : ViewModel() {
    val firstFileList = MutableLiveData<List<WebMediaData>>()
    val secondFileList = MutableLiveData<List<WebMediaData>>()
    val thirdFileList = MutableLiveData<List<WebMediaData>>()

    /**
     * Starts false and is set true only by deleteFiles, after the chosen list has been replaced.
     */
    val operationDone = MutableLiveData<Boolean>(false)
    val statusEvent: MutableLiveData<DocRenameData> = MutableLiveData<DocRenameData>()
    val editMode = MutableLiveData<Boolean>()
    val uiState = MutableLiveData<SelectionState>()
    var currentPath: String = ""
    var pendingPath: String = ""
    var pendingOperation = 0
    var isBusy = false
    var lastPath = ""
    val fileScanner = MediaRepository()
    var imageTag = ""
    var videoTag = ""
    var docsTag = ""

    companion object {
        /**
         * Builds content URIs through FileProviderUtils with the application context, one per
         * checked item in list order; an empty list or no checked items gives an empty result, and
         * three items with the first and third checked give two URIs.
         */
        fun getCheckedUris(list: List<WebMediaData>): ArrayList<Uri> {
            val uris = ArrayList<Uri>()

            for (item in list) {
                if (item.isChecked) {
                    uris.add(FileProviderUtils.getUri(WhatsAppWebApplication.appContext(), File(item.filePath)))
                }
            }

            return uris
        }

        /**
         * Sets isChecked on every item in place and returns a new ArrayList holding those same
         * objects, so the caller's items have changed even before the result is stored.
         */
        fun setAllChecked(viewModel: WebFileManagerViewModel, list: List<WebMediaData>, isChecked: Boolean): ArrayList<WebMediaData> {
            val result = ArrayList<WebMediaData>()

            for (item in list) {
                item.isChecked = isChecked
                result.add(item)
            }

            return result
        }
    }

    // 1 and 2 pick the first two lists, any other value the third one
    fun getSelectedUris(whichList: Int): ArrayList<Uri> {

        // The chosen LiveData must already hold a list, because casting a null value to List
        // throws.
        return if (whichList == 1) {
            getCheckedUris(firstFileList.getValue() as List<WebMediaData>)
        } else if (whichList == 2) {
            getCheckedUris(secondFileList.getValue() as List<WebMediaData>)
        } else {
            getCheckedUris(thirdFileList.getValue() as List<WebMediaData>)
        }
    }

    fun deleteFiles(whichList: Int) {
        // Launched on Main because LiveData.setValue must run on the main thread; only
        // processItems moves to the IO dispatcher, and operationDone is raised after the new list
        // is set, so the new list is already in place when it fires.
        viewModelScope.launch(Dispatchers.Main) {
            if (whichList == 1) {
                val list: List<WebMediaData> = (firstFileList.getValue() as List<WebMediaData>).let {
                    withContext(Dispatchers.IO) {
                        processItems(it)
                    }
                }

                firstFileList.setValue(list)
            } else if (whichList == 2) {
                val list: List<WebMediaData> = (secondFileList.getValue() as List<WebMediaData>).let {
                    withContext(Dispatchers.IO) {
                        processItems(it)
                    }
                }

                secondFileList.setValue(list)
            } else {
                val list: List<WebMediaData> = (thirdFileList.getValue() as List<WebMediaData>).let {
                    withContext(Dispatchers.IO) {
                        processItems(it)
                    }
                }

                thirdFileList.setValue(list)
            }

            operationDone.value = true
        }
    }

    fun selectItems(whichList: Int, checked: Boolean) {
        // Runs on Main for the same setValue rule; a chosen list that holds no value throws on the
        // cast.
        viewModelScope.launch(Dispatchers.Main) {
            if (whichList == 1) {
                val list: List<WebMediaData> = setAllChecked(
                    this@WebFileManagerViewModel,
                    firstFileList.getValue() as List<WebMediaData>,
                    checked
                )

                firstFileList.setValue(list)
            } else if (whichList == 2) {
                val list: List<WebMediaData> = setAllChecked(
                    this@WebFileManagerViewModel,
                    secondFileList.getValue() as List<WebMediaData>,
                    checked
                )

                secondFileList.setValue(list)
            } else {
                val list: List<WebMediaData> = setAllChecked(
                    this@WebFileManagerViewModel,
                    thirdFileList.getValue() as List<WebMediaData>,
                    checked
                )

                thirdFileList.setValue(list)
            }
        }
    }

    fun toggleEditMode(mode: Boolean) {
        // Dispatchers.Main dispatches the assignment, so editMode changes after this call returns
        // rather than during it.
        viewModelScope.launch(Dispatchers.Main) {
            editMode.value = mode
        }
    }

    fun deleteImages(position: Int) {
        // Both delete helpers receive this view model and the position and run on Main inside
        // viewModelScope.
        viewModelScope.launch(Dispatchers.Main) { DeleteImagesCoroutine(this@WebFileManagerViewModel, position).run() }
    }

    fun deleteVideos(position: Int) {
        viewModelScope.launch(Dispatchers.Main) { DeleteVideosCoroutine(this@WebFileManagerViewModel, position).run() }
    }
}
