package model

/**
 * A change of the status screen's selection toolbar, posted on EventBus: the toolbar action
 * (a constant of one of ToolBarView's enums), whether the list can select, the selected count
 * and the number of items.
 */
class ToolBarEvent(
    val action: Enum<*>,
    val selectable: Boolean,
    val selectedPosition: Int,
    val totalItemCount: Int
)
