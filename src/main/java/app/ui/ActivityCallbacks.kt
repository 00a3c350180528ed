package app.ui

/** Told when the screen's ad has loaded. */
interface ActivityCallbacks {
    fun onAdLoaded()
}
