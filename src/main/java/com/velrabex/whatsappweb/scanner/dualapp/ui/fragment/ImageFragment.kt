/*
 * Shows downloaded images in a three-column grid and supplies the image adapter and media type 1
 * to its base class. lazyLoad subscribes to the view model's list, sets up the grid, creates the
 * adapter over getMediaData, starts the image load in the view model's scope, and attaches the
 * click and long-click handlers. createEmptyView builds the placeholder shown for an empty list.
 */
package com.velrabex.whatsappweb.scanner.dualapp.ui.fragment

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import app.country.handlers.TaggedObserver
import app.filemanager.GetImagesCoroutine
import app.ui.listener.ImageItemClickListener
import app.ui.listener.ImageItemLongClickListener
import com.whatscan.web.scanner.dual.app.velrabex.R
import com.velrabex.whatsappweb.scanner.dualapp.adapter.AbsFileAdapter
import com.velrabex.whatsappweb.scanner.dualapp.adapter.WebImageAdapter
import com.velrabex.whatsappweb.scanner.dualapp.databinding.FragmentImageBinding
import com.velrabex.whatsappweb.scanner.dualapp.ui.view.WebFileGridItemDecoration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The file manager's images page: the downloaded images as a 3-column grid. The list arrives
 * through the view model's firstFileList, observed by [TaggedObserver] (tag 1).
 */
class ImageFragment : AbsFileFragment<FragmentImageBinding>() {

    lateinit var mAdapter: WebImageAdapter

    override fun lazyLoad() {
        viewModel.firstFileList.observe(viewLifecycleOwner, TaggedObserver(1, this))
        mBaseBinding.imageList.layoutManager = GridLayoutManager(context, 3)
        mBaseBinding.imageList.addItemDecoration(WebFileGridItemDecoration())
        // mData is replaced with an empty list before the adapter is built, so the adapter starts
        // from whatever getMediaData returns after this reset.
        mData = ArrayList()
        mAdapter = WebImageAdapter(getMediaData())
        mBaseBinding.imageList.adapter = mAdapter
        val model = viewModel
        // The load is launched in viewModelScope on the main thread. It is therefore cancelled
        // when the view model is cleared, not when this fragment's view is destroyed.
        model.viewModelScope.launch(Dispatchers.Main) {
            GetImagesCoroutine(model).run()
        }
        mAdapter.setOnItemChildClickListener(ImageItemClickListener(this))
        mAdapter.setOnItemChildLongClickListener(ImageItemLongClickListener(this))
        // isSelected is true when WebFragment.isDarkMode is false, and the same rule is applied to
        // the empty view below.
        mBaseBinding.root.isSelected = !WebFragment.isDarkMode
    }

    override fun inflateBinding(inflater: LayoutInflater): ViewBinding =
        FragmentImageBinding.inflate(layoutInflater)

    /** The view shown when there are no images; a new one on each call. */
    fun createEmptyView(): View {
        val emptyView =
            layoutInflater.inflate(R.layout.layout_web_files_empty, mBaseBinding.imageList, false)
        emptyView.findViewById<TextView>(R.id.tv_tips).text = getString(R.string.no_images_found)
        emptyView.findViewById<ConstraintLayout>(R.id.cl_empty_file_root).isSelected =
            !WebFragment.isDarkMode
        return emptyView
    }

    /**
     * This reads the lateinit mAdapter, so accessing it before lazyLoad has run throws
     * UninitializedPropertyAccessException.
     */
    override val adapter: AbsFileAdapter<*>
        get() = mAdapter

    override val mediaType: Int
        get() = 1
}
