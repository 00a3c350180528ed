package tasks

import app.web.VelraBexContainer

/** Work posted with a delay; [kind] 4 gives the page's web view its keyboard focus back. */
class DelayedTask(private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 4) VelraBexContainer.sharedInstance.webView?.requestFocus()
    }
}
