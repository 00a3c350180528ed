package com.velrabex.whatsappweb.scanner.dualapp.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.whatscan.web.scanner.dual.app.velrabex.R
import model.FileItem
import com.bumptech.glide.signature.ObjectKey

class FileDetailsAdapter<T : FileItem>(data: ArrayList<T>) :
    BaseQuickAdapter<T, BaseViewHolder>(com.whatscan.web.scanner.dual.app.velrabex.R.layout.item_file_details, data) {

    init {
        addChildClickViewIds(
            com.whatscan.web.scanner.dual.app.velrabex.R.id.photo_view,
            com.whatscan.web.scanner.dual.app.velrabex.R.id.iv_cover,
            com.whatscan.web.scanner.dual.app.velrabex.R.id.cl_root
        )
    }

    /**
     * Type 1 rows show the photo view. Any other type shows the video cover frame instead. The
     * play control stays hidden in both cases.
     */
    override fun convert(holder: BaseViewHolder, item: T) {
        val errorImage: Any = R.drawable.ic_file_place_holder
        val id = item.id // Get unique ID
        val path = item.path // Get path
        val exists = item.isExists // Get existence status
        val type = item.type // Get type (1 for photo)

        if (type == 1) {
            holder.setGone(R.id.photo_view, false)
            holder.setGone(R.id.fl_video_cover, true)
            holder.setGone(R.id.iv_video_ctrl, true)

            // Load the image or video cover using type and ID as the signature
            context?.let {
                // The cache key joins type and id as text, so type 1 with id 42 gives "142". A
                // cached image is reused only under the same key. Nothing loads while context is
                // null.
                val signature = ObjectKey("$type$id") // Key based on type and ID
                // A missing file loads the placeholder drawable as the image itself, under the
                // same key.
                if (exists) {
                    Glide.with(it)
                        .load(path)
                        .placeholder(R.drawable.ic_file_place_holder)
                        .signature(signature) // Use unique signature based on ID and type
                        .into(holder.getView<ImageView>(com.whatscan.web.scanner.dual.app.velrabex.R.id.photo_view))
                } else {
                    Glide.with(it)
                        .load(errorImage)
                        .placeholder(R.drawable.ic_file_place_holder)
                        .signature(signature) // Use unique signature based on ID and type
                        .into(holder.getView<ImageView>(com.whatscan.web.scanner.dual.app.velrabex.R.id.photo_view))
                }
            }
        } else {
            // Non-photo rows load into iv_cover with the same key and placeholder rules as photos.
            holder.setGone(R.id.photo_view, true)
            holder.setGone(R.id.fl_video_cover, false)
            holder.setGone(R.id.iv_video_ctrl, true)

            // Load the image or video cover using type and ID as the signature
            context?.let {
                val signature = ObjectKey("$type$id") // Key based on type and ID
                if (exists) {
                    Glide.with(it)
                        .load(path)
                        .placeholder(R.drawable.ic_file_place_holder)
                        .signature(signature) // Use unique signature based on ID and type
                        .into(holder.getView<ImageView>(com.whatscan.web.scanner.dual.app.velrabex.R.id.iv_cover))
                } else {
                    Glide.with(it)
                        .load(errorImage)
                        .placeholder(R.drawable.ic_file_place_holder)
                        .signature(signature) // Use unique signature based on ID and type
                        .into(holder.getView<ImageView>(com.whatscan.web.scanner.dual.app.velrabex.R.id.iv_cover))
                }
            }
        }
    }
}
