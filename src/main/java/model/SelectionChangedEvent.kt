package model

/** The number of selected statuses changed; posted on EventBus by the list in view. */
class SelectionChangedEvent(val position: Int, isGridDisplay: Boolean)
