package util

/** Set while the web page hands a file to another app to share; written under this class's lock. */
object ShareState {
    @JvmField
    var isSharing = false
}
