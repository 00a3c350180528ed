package app.web

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import app.download.WebSession
import app.model.DownloadRequest
import app.result.DownloadResult

/** The page's WebView, or null before the container has one. */
private val VelraBexContainer.pageView: WebView? get() = agentWeb?.webCreator?.webView

private fun VelraBexContainer.showKeyboard(show: Boolean) {
    val view = pageView ?: return
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    if (show) {
        view.requestFocus()
        imm.showSoftInput(view, 0)
    } else {
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}

/** Login-view check: 1 asks the page whether it shows the login view; 0 (browser reported unsupported) reloads the home page. */
class LoginViewTask(private val container: VelraBexContainer, private val kind: Int) : Runnable {
    override fun run() {
        val web = container.agentWeb ?: return
        if (kind == 1) {
            web.webCreator.webView.evaluateJavascript(
                "(function(){return document.querySelector('.landing-wrapper') || document.querySelector('canvas')" +
                    " ? 'IS_LOGIN_VIEW' : 'NOT_LOGIN_VIEW';})()",
                { result -> WebPageScriptCallback(container, web).onReceiveValue(result) }
            )
        } else {
            web.urlLoader.loadUrl("https://web.whatsapp.com/")
        }
    }
}

/** 0: the page asks for the keyboard; 1: after login, the page is asked for the avatar; 2: the capture loop starts after the page script. */
class WebStateTask(private val container: VelraBexContainer, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> if (container.mKeyboardEnableStateFromLock) container.showKeyboard(true)
            1 -> container.pageView?.loadUrl(
                "javascript:(function(){var img=document.querySelector('header img');" +
                    "if(img && img.src){parser.detectAvatar(img.src);}})()"
            )
            else -> container.requestCapture(container.pageView, true, 1000, true)
        }
    }
}

/** 0/1: a page menu or the logout entry opened, so the keyboard goes; 2: elements found, the page script runs; 3: a load error ends the loading overlay. */
class NavigationTask(private val container: VelraBexContainer, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0, 1 -> container.showKeyboard(false)
            2 -> container.loadPageScript(container.pageView, true)
            else -> container.controller.setLoading(false)
        }
    }
}

/** A second-level page (0) or the emoji box (1) opened: the keyboard goes. */
class EmojiBoxTask(private val container: VelraBexContainer, private val visible: Boolean, kind: Int) : Runnable {
    override fun run() {
        if (visible) container.showKeyboard(false)
    }
}

/** The chat list reports whether a chat is open; the capture loop stops while it is. */
class InChatDetailsTask(kind: Int, private val container: VelraBexContainer, private val inChat: Boolean) : Runnable {
    override fun run() {
        container.inChatDetails = inChat
    }
}

/** Next round of the capture loop: one more attempt, after [delay]. */
class PageRetryTask(private val container: VelraBexContainer, private val occurred: Boolean, private val delay: Long) : Runnable {
    override fun run() {
        container.captureAttempts++
        container.captureInProgress = false
        container.requestCapture(container.pageView, occurred, delay, true)
    }
}

/** The page changed (0) or finished outside the advanced mode (1): the page script runs again. */
class WebJsRunnable(private val container: VelraBexContainer, kind: Int) : Runnable {
    override fun run() {
        container.loadPageScript(container.pageView, true)
    }
}

/** Runs [script] in the page. */
class JsEvalRunnable(kind: Int, private val container: VelraBexContainer, private val script: String) : Runnable {
    override fun run() {
        container.pageView?.loadUrl(script)
    }
}

/** Script facts the container keeps about the page (nothing yet). */
class JsInfo

/** The page's side of downloads: results and "already downloaded" answers go to the page's script. */
object ContainerHolder {
    @JvmStatic
    val instance: WebSession = object : WebSession {
        override var webView: WebView? = null

        override fun onDownloadResult(result: DownloadResult) {
            val request = result.request ?: return
            call("onDownloadResult", request, result.status.toString())
        }

        override fun notifyFileChecked(request: DownloadRequest) {
            call("onFileChecked", request, request.isDownloaded.toString())
        }

        private fun call(function: String, request: DownloadRequest, value: String) {
            val name = request.originFileName.replace("\\", "\\\\").replace("'", "\\'")
            webView?.loadUrl("javascript:(function(){if(window.$function){window.$function('$name',$value);}})()")
        }
    }
}
