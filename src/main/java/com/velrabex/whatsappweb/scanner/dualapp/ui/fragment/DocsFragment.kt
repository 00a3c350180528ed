/*
 * Shows the user's documents as a vertical list, filled through the shared view model when the
 * base fragment calls lazyLoad. lazyLoad first registers observers for the view model's third file
 * list and status events. It then installs a WebDocsAdapter over a new mData list, may launch a
 * document fetch, and wires item child click and long-click listeners that receive this fragment.
 * The list root and the empty view both read their selected state from WebFragment.isDarkMode
 * once, when they are built.
 */
package com.velrabex.whatsappweb.scanner.dualapp.ui.fragment

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.whatscan.web.scanner.dual.app.velrabex.R
import com.velrabex.whatsappweb.scanner.dualapp.adapter.AbsFileAdapter
import com.velrabex.whatsappweb.scanner.dualapp.adapter.WebDocsAdapter
import com.velrabex.whatsappweb.scanner.dualapp.data.WebMediaData
import com.velrabex.whatsappweb.scanner.dualapp.databinding.FragmentImageBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.filemanager.GetDocumentsCoroutine
import app.ui.listener.DocsItemChildClickListener
import app.ui.listener.DocsItemChildLongClickListener
import app.ui.listener.DocsListObserver
import app.ui.listener.FileUpdateCallback

class DocsFragment : AbsFileFragment<FragmentImageBinding>() {

    lateinit var mAdapter: WebDocsAdapter
    var mediaData2: WebMediaData? = null
    var morePosition = 0
    private var needLoadData = true
    private var selectedPosition2 = 0
    var dialog: Dialog? = null

    override val mediaType: Int get() = 4

    override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
        return FragmentImageBinding.inflate(layoutInflater)
    }

    override fun lazyLoad() {
        // Both observers are bound to this view's lifecycle, so they go with it.
        viewModel.thirdFileList.observe(viewLifecycleOwner, DocsListObserver(this))
        viewModel.statusEvent.observe(viewLifecycleOwner, FileUpdateCallback(this))
        baseBinding.imageList.layoutManager = LinearLayoutManager(context)
        // A fresh list is assigned right before the adapter takes it.
        mData = ArrayList()
        mAdapter = WebDocsAdapter(mData)
        baseBinding.imageList.adapter = mAdapter
        // The fetch runs only while needLoadData is true, but the adapter and listeners are set up
        // either way.
        if (needLoadData) {
            // Load the documents on the main dispatcher within the view model's scope
            val model = viewModel
            // The job belongs to viewModelScope, so it ends when the view model is cleared, not
            // when this view is destroyed.
            model.viewModelScope.launch(Dispatchers.Main) {
                GetDocumentsCoroutine(model).run()
            }
        }
        mAdapter.setOnItemChildClickListener(DocsItemChildClickListener(this))
        mAdapter.setOnItemChildLongClickListener(DocsItemChildLongClickListener(this))
        // A selected root means the light theme: it is true exactly when WebFragment.isDarkMode is
        // false.
        baseBinding.root.isSelected = !WebFragment.isDarkMode
    }

    fun createEmptyView(): View {
        val emptyView =
            layoutInflater.inflate(R.layout.layout_web_files_empty, baseBinding.imageList, false)
        val emptyTips = emptyView.findViewById<TextView>(R.id.tv_tips)
        emptyTips.text = getString(R.string.no_docs_found)
        val clCap = emptyView.findViewById<ConstraintLayout>(R.id.cl_empty_file_root)
        clCap.isSelected = !WebFragment.isDarkMode
        return emptyView
    }

    /**
     * Reading this before lazyLoad has assigned mAdapter throws, because the field is lateinit.
     */
    override val adapter: AbsFileAdapter<*> get() {
        return mAdapter
    }

    companion object {
        const val SORT_NONE = 0
    }
}
