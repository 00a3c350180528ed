package com.vungle.ads

import app.web.VelraBexContainer

/**
 * Runnable of the app's web page; [b] is the object it acts on, [a] picks the job.
 * 5: the home page has finished loading in advanced mode, so the page script goes in.
 */
class y_2(@JvmField val b: Any, @JvmField val a: Int) : Runnable {

    override fun run() {
        when (a) {
            5 -> {
                val container = b as VelraBexContainer
                container.loadPageScript(container.agentWeb?.webCreator?.webView, true)
            }
        }
    }
}
