/*
 * Base class for the file-list fragments of the web file manager. Each subclass supplies a media
 * type and an adapter, and all of them share one view model scoped to the host activity.
 * startSelection and clearSelection switch the adapter's select state and redraw the list. Both
 * then call updateSelection, which publishes a SelectionState built from the position, the list
 * size and the media type. Whether selection is shown is saved in the state bundle so it survives
 * re-creation.
 */
package com.velrabex.whatsappweb.scanner.dualapp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.viewbinding.ViewBinding
import app.filemanager.SelectionState
import com.velrabex.whatsappweb.scanner.dualapp.adapter.AbsFileAdapter
import com.velrabex.whatsappweb.scanner.dualapp.base.BaseFragment
import com.velrabex.whatsappweb.scanner.dualapp.data.WebMediaData
import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.webfilemanager.FileManagerActivity
import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.webfilemanager.WebFileManagerViewModel

abstract class AbsFileFragment<T: ViewBinding> : BaseFragment<T>() {
    lateinit var mData: MutableList<WebMediaData>
    /**
     * Scoped to the activity, so sibling fragments share the same lists, edit mode and uiState.
     */
    val viewModel: WebFileManagerViewModel by createViewModelLazy(
        WebFileManagerViewModel::class,
        storeProducer = { requireActivity().viewModelStore },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory }
    )
    private val selectionEnabled = true

    fun getSelectedPosition(): Int = viewModel.pendingOperation
    abstract val mediaType: Int
    abstract val adapter: AbsFileAdapter<*>
    fun getMediaData(): MutableList<WebMediaData> = mData
    private var selectionVisible = false
    private var currentPosition = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        retainInstance = true
        super.onCreate(savedInstanceState)
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A fresh fragment starts with selection hidden.
        selectionVisible = savedInstanceState?.getBoolean(KEY_SHOW_SELECTION) ?: false
        val view =  super.onCreateView(inflater, container, savedInstanceState)
        return view
    }

    final override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(KEY_SHOW_SELECTION, selectionVisible)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // lazyLoad is called here only when the fragment is re-created from saved state.
        if (savedInstanceState != null) {
            lazyLoad()
        }
    }

    fun isAllSelected() : Boolean{
       // Returns false when the host is not a FileManagerActivity or has no binding.
       return (activity as? FileManagerActivity)?.binding?.selectAll?.isChecked ?: false
    }

    fun clearSelection() {
        updateSelection(0)
        selectionVisible = false
        adapter.inSelectState = selectionVisible
        adapter.notifyDataSetChanged()
    }

    fun updateSelection(position: Int) {
        currentPosition = position
        val viewModel = viewModel
        val type = mediaType
        viewModel.pendingOperation = currentPosition
        // Total number of items loaded for this fragment's media type
        val size = when (type) {
            1 -> viewModel.firstFileList.value?.size ?: 0
            2 -> viewModel.secondFileList.value?.size ?: 0
            4 -> viewModel.thirdFileList.value?.size ?: 0
            else -> 0
        }
        viewModel.uiState.value = SelectionState(viewModel.pendingOperation, size, type)
    }

    fun startSelection() {
        viewModel.toggleEditMode(true)
        selectionVisible = true
        adapter.inSelectState = selectionVisible
        updateSelection(0)
        adapter.notifyDataSetChanged()
    }

    fun onSelectionUpdated(position: Int) {
        // Calls for other media types are ignored.
        if (position != mediaType) return
        if (viewModel.editMode.value == true) {
            // startSelection resets the position to 0, so the previous value is read first and
            // restored only if it is positive.
            val previousPosition = getSelectedPosition()
            startSelection()
            if (previousPosition > 0) {
                updateSelection(previousPosition)
            }
        }
    }

    companion object {
        private const val KEY_SHOW_SELECTION = "KEY_SHOW_SELECTION"
    }
}
