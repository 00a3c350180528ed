package com.velrabex.whatsappweb.scanner.dualapp.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.whatscan.web.scanner.dual.app.velrabex.R

/**
 * Title bar of the status and file manager screens. In normal mode it shows back, title and help;
 * in selection mode close, the selected count, select-all and the actions. It only reports clicks:
 * the screens switch it with [openSelect]/[closeSelect] when the selection events arrive.
 */
class ToolBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs), View.OnClickListener {

    /**
     * What a toolbar click or a selection event means. The status toolbar's Java switch
     * (`StatusToolbarListener`) relies on these ordinals; the other screens use the names in
     * [Action], [ToolBarMode] and [ToolBarAction].
     */
    enum class ItemType {
        BACK, SHARE, HELP, REPOST, ADD_SELECT, CLOSE_SELECT, DELETE, DOWNLOAD, SELECT_ALL,
        UNSELECT_ALL, SELECTING, EXPORT
    }

    /** The names the status screen, its pages and the file manager give to [ItemType]. */
    object Action {
        val Back = ItemType.BACK
        val Share = ItemType.SHARE
        val Export = ItemType.EXPORT
        val Close = ItemType.CLOSE_SELECT
        val Delete = ItemType.DELETE
        val Download = ItemType.DOWNLOAD
        // The file manager's select-all control: check all, uncheck all.
        val EnterEdit = ItemType.SELECT_ALL
        val ExitEdit = ItemType.UNSELECT_ALL
        val Enter = ItemType.ADD_SELECT
        val Leave = ItemType.CLOSE_SELECT
        val SELECTABLE_ITEM = ItemType.ADD_SELECT
        val CLOSE_SELECT = ItemType.CLOSE_SELECT
        val UPDATE_COUNT = ItemType.SELECTING
        val ALL_ITEM = ItemType.UNSELECT_ALL
        val ALL_ITEM_NO = ItemType.UNSELECT_ALL
        val ALL_ITEM_SELECTED = ItemType.SELECT_ALL
    }

    /** The names the media list's selection listener posts. */
    object ToolBarMode {
        val ENTER_SELECT = ItemType.ADD_SELECT
        val CLOSE_SELECT = ItemType.CLOSE_SELECT
        val UNSELECT_ALL = ItemType.UNSELECT_ALL
        val SELECT_ALL = ItemType.SELECT_ALL
        val SELECTING = ItemType.SELECTING
    }

    /** The names the status pages act on. */
    object ToolBarAction {
        val ADD_SELECT = ItemType.ADD_SELECT
        val QUIT_SELECT = ItemType.CLOSE_SELECT
        val CLOSE_SELECT = ItemType.CLOSE_SELECT
        val SELECT_ALL = ItemType.SELECT_ALL
        val CANCEL_SELECT = ItemType.UNSELECT_ALL
        val WHATSAPP_SHARE = ItemType.REPOST
        val SHARE_MORE = ItemType.SHARE
    }

    /** Status screen clicks. */
    interface OnItemClickListener {
        fun onItemClick(itemType: ItemType)
    }

    /** File manager clicks. */
    interface OnActionListener {
        fun onToolbarAction(action: ItemType)
    }

    /** The toolbar's views. */
    class Views(root: View) {
        val ivBack: ImageView = root.findViewById(R.id.iv_back)
        val tvTitle: TextView = root.findViewById(R.id.tv_title)
        val ivHelp: ImageView = root.findViewById(R.id.iv_help)
        val ivClose: ImageView = root.findViewById(R.id.iv_close)
        val tvSelectedCount: TextView = root.findViewById(R.id.tv_selected_count)
        val ivSelectAll: ImageView = root.findViewById(R.id.iv_select_all)
        val tvShare: TextView = root.findViewById(R.id.tv_share)
        val tvRepost: TextView = root.findViewById(R.id.tv_repost)
        val tvDownload: TextView = root.findViewById(R.id.tv_download)
        val tvDelete: TextView = root.findViewById(R.id.tv_delete)
        val tvExport: TextView = root.findViewById(R.id.tv_export)
        val selectAll: ImageView get() = ivSelectAll
    }

    val mBinding: Views
    private var listener: OnItemClickListener? = null
    private var actionListener: OnActionListener? = null
    private var selectable = false

    var isSelecting = false
        private set
    val isEditing get() = isSelecting
    val isEditMode get() = isSelecting
    val isSelectMode get() = isSelecting

    var title: CharSequence
        get() = mBinding.tvTitle.text
        set(value) {
            mBinding.tvTitle.text = value
        }

    init {
        View.inflate(context, R.layout.layout_tool_bar_view, this)
        mBinding = Views(this)
        for (view in arrayOf(
            mBinding.ivBack, mBinding.ivHelp, mBinding.ivClose,
            mBinding.ivSelectAll, mBinding.tvShare, mBinding.tvRepost, mBinding.tvDownload,
            mBinding.tvDelete, mBinding.tvExport
        )) {
            view.setOnClickListener(this)
        }
        updateMode()
    }

    fun setListener(listener: OnItemClickListener?) {
        this.listener = listener
        updateMode()
    }

    fun setActionListener(listener: OnActionListener?) {
        actionListener = listener
        updateMode()
    }

    /** Whether the help entry shows in normal mode (the status screen turns it off while selecting). */
    fun setSelectable(selectable: Boolean) {
        this.selectable = selectable
        updateMode()
    }

    fun openSelect() {
        isSelecting = true
        updateMode()
    }

    fun closeSelect() {
        isSelecting = false
        updateMode()
    }

    fun setSelectedCount(count: Int) {
        mBinding.tvSelectedCount.text = count.toString()
    }

    /** Marks everything selected: the select-all control then offers to unselect all. */
    fun showSelectAll() {
        mBinding.ivSelectAll.isSelected = true
    }

    fun hideSelectAll() {
        mBinding.ivSelectAll.isSelected = false
    }

    override fun onClick(v: View) {
        val type = when (v) {
            mBinding.ivBack -> ItemType.BACK
            mBinding.ivHelp -> ItemType.HELP
            mBinding.ivClose -> ItemType.CLOSE_SELECT
            mBinding.ivSelectAll ->
                if (mBinding.ivSelectAll.isSelected) ItemType.UNSELECT_ALL else ItemType.SELECT_ALL
            mBinding.tvShare -> ItemType.SHARE
            mBinding.tvRepost -> ItemType.REPOST
            mBinding.tvDownload -> ItemType.DOWNLOAD
            mBinding.tvDelete -> ItemType.DELETE
            else -> ItemType.EXPORT
        }
        listener?.onItemClick(type)
        actionListener?.onToolbarAction(type)
    }

    /**
     * Shows the views of the current mode. The status screen (item listener) gets share, repost,
     * download and delete; the file manager (action listener) share, export and delete.
     */
    private fun updateMode() {
        val normal = if (isSelecting) GONE else VISIBLE
        val selecting = if (isSelecting) VISIBLE else GONE
        val status = if (isSelecting && listener != null) VISIBLE else GONE
        val files = if (isSelecting && actionListener != null) VISIBLE else GONE
        mBinding.ivBack.visibility = normal
        mBinding.tvTitle.visibility = normal
        mBinding.ivHelp.visibility = if (!isSelecting && selectable) VISIBLE else GONE
        mBinding.ivClose.visibility = selecting
        mBinding.tvSelectedCount.visibility = selecting
        mBinding.ivSelectAll.visibility = selecting
        mBinding.tvShare.visibility = selecting
        mBinding.tvDelete.visibility = selecting
        mBinding.tvRepost.visibility = status
        mBinding.tvDownload.visibility = status
        mBinding.tvExport.visibility = files
    }
}
