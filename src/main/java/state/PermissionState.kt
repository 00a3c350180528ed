package state

/** Whether a storage permission request is in progress (cleared when the user is sent to settings). */
object PermissionState {
    @JvmField
    var requesting = false
}
