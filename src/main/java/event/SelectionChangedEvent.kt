package event

/** Posted on the event bus when a status page's selected count changes. */
class SelectionChangedEvent(val position: Int, val isGridDisplay: Boolean)
