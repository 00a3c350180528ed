package app.model

/** Posted on EventBus when a status opens full screen (true) and when it closes (false). */
class ScannerEvent(val isLocked: Boolean)
