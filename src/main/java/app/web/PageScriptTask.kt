package app.web

/**
 * Runnable of the app's web page; [target] is the object it acts on, [kind] picks the job.
 * 5: the home page has finished loading in advanced mode, so the page script goes in.
 */
class PageScriptTask(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            5 -> {
                val container = target as VelraBexContainer
                container.loadPageScript(container.agentWeb?.webCreator?.webView, true)
            }
        }
    }
}
