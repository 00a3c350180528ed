package ui

/** What the web page tells the main screen about its web view. */
interface WebViewListener {
    fun onFullscreenChanged(isFullscreen: Boolean)

    fun onWebViewReset()
}
