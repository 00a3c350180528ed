/*
 * Shows media files in a grid, with date title rows mixed in, and keeps track of which files are
 * selected. mediaItems holds both kinds in display order: getItemViewType marks a title by its
 * isTitle flag, and onCreateViewHolder and the bind methods switch on that type. A full bind loads
 * the cover, duration, checkbox and expand icon and attaches click listeners; a bind with payloads
 * only refreshes the checkbox. Checked state comes from two places: the item's own isChecked flag,
 * used when multiSelect is on, and the selectedItems list, which updateSelection maintains.
 */
package com.velrabex.whatsappweb.scanner.dualapp.adapter

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.velrabex.whatsappweb.scanner.dualapp.WhatsAppWebApplication
import com.velrabex.whatsappweb.scanner.dualapp.databinding.ItemRvMediaBinding
import com.velrabex.whatsappweb.scanner.dualapp.databinding.ItemRvMediaTitleBinding
import config.AppPaths
import app.listeners.ActionClickListener
import app.listeners.MediaItemClickListener
import app.listeners.MediaItemLongClickListener
import app.listeners.MultiActionClickListener
import app.media.MediaFile
import common.CommonUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * selectionMode sets the checkbox's selected state and shows the expand icon; showCheckbox hides
 * or shows the checkbox; multiSelect decides whether an item's isChecked flag takes part in the
 * checkbox state.
 */
class RvMediaAdapter(
    var selectionMode: Boolean,
    var showCheckbox: Boolean,
    val multiSelect: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Positions in this list are adapter positions, title rows included.
     */
    var mediaItems = ArrayList<MediaFile>()
    /**
     * Membership is tested with contains, so it relies on MediaFile equality.
     */
    val selectedItems = ArrayList<MediaFile>()
    var listener: OnMediaActionListener? = null

    // Items without the date titles
    val nonTitleItems: ArrayList<MediaFile>
        get() {
            val list: ArrayList<MediaFile> = ArrayList<MediaFile>()
            list.addAll(mediaItems)
            val out: ArrayList<MediaFile> = ArrayList<MediaFile>()
            for (item: MediaFile in list) {
                if (!item.isTitle) {
                    out.add(item)
                }
            }
            return out
        }

    /**
     * Leaves out title rows, and in multiSelect mode also leaves out items already flagged
     * isChecked; e.g. [title, A checked, B] gives [B] with multiSelect and [A, B] without.
     */
    fun getSelectableItems(): ArrayList<MediaFile> {
        val list: ArrayList<MediaFile> = ArrayList<MediaFile>()
        list.addAll(mediaItems)
        val out: ArrayList<MediaFile> = ArrayList<MediaFile>()
        for (item: MediaFile in list) {
            if (!(if (multiSelect) item.isTitle || item.isChecked else item.isTitle)) {
                out.add(item)
            }
        }
        return out
    }

    override fun getItemViewType(position: Int): Int {
        // An empty list or a negative position gives TYPE_VIEW, and the item is only read when
        // both checks pass.
        return if (position >= 0 && mediaItems.size != 0 && mediaItems.get(position)
                .isTitle
        ) TYPE_HEADER else TYPE_VIEW
    }

    /**
     * A payload bind only changes the checkbox and does not reload the cover or listeners; an
     * empty payload list or a title row falls back to the full bind.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any?>
    ) {
        val mediaFile = mediaItems.get(position)
        if (payloads.isEmpty() || getItemViewType(position) == TYPE_HEADER) {
            onBindViewHolder(holder, position)
        } else {
            val fileHolder = holder as MediaFileViewHolder
            val checkIv = fileHolder.checkboxView
            if (showCheckbox) {
                checkIv.visibility = View.VISIBLE
                val sub = mediaItems.get(position)

                // The checkbox's selected state was set to selectionMode by the last full bind, so
                // this branch tests the mode of that bind.
                if (!checkIv.isSelected()) {
                    if (multiSelect) {
                        checkIv.setActivated(sub.isChecked)
                    } else {
                        checkIv.setActivated(selectedItems.contains(sub))
                    }
                } else {
                    if (multiSelect) {
                        // In multiSelect, an item whose isChecked is true shows as activated and
                        // unselected; every other case uses membership in selectedItems.
                        if (sub.isChecked) {
                            checkIv.setSelected(false)
                            checkIv.setActivated(true)
                        } else {
                            checkIv.setActivated(selectedItems.contains(sub))
                        }
                    } else {
                        checkIv.setActivated(selectedItems.contains(sub))
                    }
                }
            } else {
                checkIv.visibility = View.GONE
            }
        }
    }

    /**
     * Updates the checkbox and selectedItems at once; adding skips items already in the list, so
     * repeated selection never creates duplicates.
     */
    fun updateSelection(isSelected: Boolean, mediaFile: MediaFile, holder: MediaFileViewHolder) {
        holder.checkboxView.setActivated(isSelected)
        if (isSelected) {
            if (!selectedItems.contains(mediaFile)) {
                selectedItems.add(mediaFile)
            }
        } else {
            if (selectedItems.contains(mediaFile)) {
                selectedItems.remove(mediaFile)
            }
        }
        if (listener != null) {
            // Always passes true as the first argument and the new selection state as the second.
            listener!!.onSelectionChanged(true, isSelected, mediaFile)
        }
    }

    class MediaFileTitleViewHolder(binding: ItemRvMediaTitleBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val dateView: TextView

        init {
            this.dateView = binding.tvDate
        }
    }

    class MediaFileViewHolder(binding: ItemRvMediaBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val coverView: ImageView
        val expandView: ImageView
        val timeView: TextView
        val checkboxView: ImageView

        init {
            checkboxView = binding.checkbox
            coverView = binding.ivCover
            expandView = binding.ivExpand
            timeView = binding.tvTime
        }
    }

    interface OnMediaActionListener {
        fun onItemClick(position: Int, checked: Boolean, item: MediaFile)
        fun onItemLongClick(position: Int, item: MediaFile)
        fun onSelectionChanged(hasSelection: Boolean, inSelectionMode: Boolean, mediaFile: MediaFile)
    }

    companion object {
        /**
         * Header rows use type 0 and file rows use type 1.
         */
        private const val TYPE_HEADER = 0
        private const val TYPE_VIEW = TYPE_HEADER + 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_HEADER) {
            val binding = ItemRvMediaTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return MediaFileTitleViewHolder(binding)
        } else if (viewType == TYPE_VIEW) {
            val binding = ItemRvMediaBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return MediaFileViewHolder(binding)
        } else {
            // Any type other than the two known ones is inflated as a title row.
            val binding = ItemRvMediaTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return MediaFileTitleViewHolder(binding)
        }
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val mediaFile = mediaItems.get(position)
        if (getItemViewType(position) == TYPE_HEADER) {
            val titleHolder = holder as MediaFileTitleViewHolder
            // The title's date goes through Date(long), which counts milliseconds since the epoch,
            // and is formatted with AppPaths.DATE_PATTERN in the device's default locale.
            val date = mediaFile.date
            val simpleDateFormat = SimpleDateFormat(
                AppPaths.DATE_PATTERN, Locale.getDefault()
            )
            titleHolder.dateView.text = simpleDateFormat.format(Date(date))
        } else {
            val fileHolder = holder as MediaFileViewHolder
            val application = WhatsAppWebApplication.getInstance()
            // Glide is tied to the application context, so these loads follow the application
            // lifecycle and not the hosting screen's.
            val requestManager = Glide.with(application)
            val asDrawable: RequestBuilder<Drawable?> = requestManager
                .`as`(Drawable::class.java)
            asDrawable.load(mediaFile.path).into(fileHolder.coverView)
            if (mediaFile.hasDuration) {
                fileHolder.timeView.visibility = View.VISIBLE
                // The duration label is shown only for items with hasDuration; it is hidden
                // otherwise, so a recycled row never keeps an old time.
                fileHolder.timeView.text = CommonUtils.formatDuration(
                    mediaFile.duration
                )
            } else {
                fileHolder.timeView.visibility = View.GONE
            }
            val checkbox = fileHolder.checkboxView
            // Set on every full bind, and the payload bind later reads it back to know which mode
            // the row was drawn in.
            checkbox.setSelected(selectionMode)
            if (showCheckbox) {
                checkbox.visibility = View.VISIBLE

                // Same rule as the payload path: in selection mode with multiSelect, isChecked
                // items turn activated and unselected; otherwise multiSelect uses isChecked and
                // single-select uses selectedItems.
                if (selectionMode) {
                    if (multiSelect) {
                        if (mediaFile.isChecked) {
                            checkbox.setSelected(false)
                            checkbox.setActivated(true)
                        } else {
                            checkbox.setActivated(selectedItems.contains(mediaFile))
                        }
                    } else {
                        checkbox.setActivated(selectedItems.contains(mediaFile))
                    }
                } else {
                    if (multiSelect) {
                        checkbox.setActivated(mediaFile.isChecked)
                    } else {
                        checkbox.setActivated(selectedItems.contains(mediaFile))
                    }
                }
            } else {
                checkbox.visibility = View.GONE
            }

            if (selectionMode) {
                fileHolder.expandView.visibility = View.VISIBLE
            } else {
                fileHolder.expandView.visibility = View.GONE
            }

            // New listener objects are created on every bind, each holding this adapter, the file
            // and the position from this bind.
            checkbox.setOnClickListener(MultiActionClickListener(this, holder, mediaFile, 0))

            holder.itemView.setOnClickListener(
                MediaItemClickListener(
                    this,
                    holder,
                    mediaFile,
                    position
                )
            )

            holder.itemView.setOnLongClickListener(MediaItemLongClickListener(this, position, mediaFile))
            fileHolder.expandView.setOnClickListener(ActionClickListener(this, position, mediaFile))
        }
    }


    override fun getItemCount(): Int {
        // The count includes title rows as well as files.
        return mediaItems.size
    }

}
