package com.velrabex.whatsappweb.scanner.dualapp.ui.fragment

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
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
import app.ui.listener.DocsItemChildClickListener
import app.ui.listener.DocsItemChildClickListener2
import app.ui.listener.DocsListObserver
import app.ui.listener.FileUpdateCallback

class DocsFragment : AbsFileFragment<FragmentImageBinding>() {

    private lateinit var mAdapter: WebDocsAdapter
    private var mediaData2: WebMediaData? = null
    private var selectedPosition2 = 0
    var dialog: Dialog? = null

    override fun getMediaType(): Int = 4

    override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
        return FragmentImageBinding.inflate(layoutInflater)
    }

    override fun lazyLoad() {
        // Both observers are bound to the activity's lifecycle, not the fragment's, so they stay
        // active as long as the activity does.
        vm.thirdFileList.observe(activity as FragmentActivity, DocsListObserver(this))
        vm.statusEvent.observe(activity as FragmentActivity, FileUpdateCallback(this))
        baseBinding.imageList.layoutManager = LinearLayoutManager(context)
        // A fresh list is assigned right before the adapter takes it, so the !! below cannot fail.
        mediaData = ArrayList()
        mAdapter = WebDocsAdapter(mediaData!!)
        baseBinding.imageList.adapter = mAdapter
        // When needLoadData is false, nothing is loaded and the adapter keeps the empty list.
        if (needLoadData) {
            // Load the documents on the main dispatcher within the view model's scope
            val model = vm
            model.viewModelScope.launch(Dispatchers.Main) {
                model.loadDocs()
            }
        }
        mAdapter.i = DocsItemChildClickListener(this)
        mAdapter.j = DocsItemChildClickListener2(this)
        // Selected state is the inverse of dark mode, the same rule createEmptyView applies.
        baseBinding.rootLayout.isSelected = !WebFragment.isDarkMode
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
     * mAdapter is lateinit, so calling this before lazyLoad has run throws
     * UninitializedPropertyAccessException.
     */
    override fun getAdapter(): AbsFileAdapter<*> {
        return mAdapter
    }

    companion object {
        const val SORT_NONE = 0
    }
}
