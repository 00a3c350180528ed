package com.velrabex.whatsappweb.scanner.dualapp.ui.fragment

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import com.whatscan.web.scanner.dual.app.velrabex.R
import com.velrabex.whatsappweb.scanner.dualapp.adapter.AbsFileAdapter
import com.velrabex.whatsappweb.scanner.dualapp.adapter.WebVideoAdapter
import com.velrabex.whatsappweb.scanner.dualapp.databinding.FragmentImageBinding
import com.velrabex.whatsappweb.scanner.dualapp.ui.view.WebFileGridItemDecoration
import app.chat.ChangeObserver
import app.filemanager.getVideosCoroutine
import app.ui.listener.VideoItemClickListener
import app.ui.listener.VideoChildClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Fragment responsible for displaying all video files in the app.
 * Inherits generic behavior from AbsFileFragment.
 */
class VideoFragment : AbsFileFragment<FragmentImageBinding>() {

    // Adapter used inside the RecyclerView to display video items
    lateinit var mAdapter: WebVideoAdapter

    /**
     * Called when the fragment first becomes visible.
     * Sets up RecyclerView, Adapter, ViewModel observers etc.
     */
    override fun lazyLoad() {

        // Observe the ViewModel's file list
        viewModel.secondFileList.observe(viewLifecycleOwner, ChangeObserver(this, 1))

        // Set up RecyclerView as a grid with 3 columns
        baseBinding.imageList.layoutManager = GridLayoutManager(context, 3)

        // Add spacing decoration between grid items
        baseBinding.imageList.addItemDecoration(WebFileGridItemDecoration())

        // Initialize the model list
        mData = ArrayList()

        // Create an adapter object and pass the video list
        mAdapter = WebVideoAdapter(getMediaData())

        // Bind adapter to the RecyclerView
        baseBinding.imageList.adapter = mAdapter

        // Load video files in a coroutine
        val model = viewModel
        // Loading runs in the ViewModel's scope, so it is not cancelled with this fragment.
        // Results reach the list through secondFileList, which is observed with this view as
        // owner, so the observer goes with the view.
        model.viewModelScope.launch(Dispatchers.Main) {
            model.getVideosCoroutine()
        }

        // Set listeners for video items
        mAdapter.setOnItemChildClickListener(VideoItemClickListener(this))
        mAdapter.setOnItemChildLongClickListener(VideoChildClickListener(this))

        // Toggle UI selection state depending on WebFragment variable
        baseBinding.root.isSelected = !WebFragment.unselectedStyle
    }

    /**
     * Provide the ViewBinding instance used by this fragment.
     */
    override fun inflateBinding(inflater: LayoutInflater): ViewBinding =
        FragmentImageBinding.inflate(layoutInflater)

    /**
     * Creates and returns an "empty state" view that appears when no videos are found.
     */
    val emptyViewImpl: View
        get() {
            // Inflate a layout for empty state view
            val root = layoutInflater.inflate(
                R.layout.layout_web_files_empty,
                baseBinding.imageList,
                false
            )

            // Set message displayed when no video files exist
            root.findViewById<TextView>(R.id.tv_tips).text =
                this@VideoFragment.getString(R.string.no_videos_found)

            // Selection state follows the WebFragment variable
            root.findViewById<ConstraintLayout>(R.id.cl_empty_file_root)
                .isSelected = !WebFragment.unselectedStyle

            // Each read of this property inflates a new view. Passing imageList with attach false
            // takes layout params from that parent without adding the view to it.
            return root
        }

    /**
     * Return the adapter used to handle video items.
     */
    override val adapter: AbsFileAdapter<*> get() = mAdapter

    /**
     * Media type for video files.
     */
    override val mediaType: Int
        get() = 2
}
