/*
 * Hosts a web page inside a FrameLayout and exposes its public methods as a JavaScript bridge, so
 * that page scripts can report login state, DOM changes, status media and keyboard needs back to
 * native code. Bridge methods are invoked on a WebView background thread, so most of them only
 * post task objects to mainHandler or to the lazy UI handler, which run the work on the main
 * thread. The inner WebClient and ChromeClient react to page start and finish, resource loads,
 * errors, navigation and media permission requests, and they inject scripts that call the bridge
 * back. Both sides read and write shared flags such as loggedIn, loginViewDetected,
 * remainingRetries, homeUrlLoaded, hasLoadedHome, pageLoadFailed and inChatDetails, and logout
 * paths reset them together. Login-view detection is a timed retry: checkHomeUrl and
 * onLoginViewEvaluated post LoginViewTask 500 ms ahead while remainingRetries stays positive.
 */
package app.web

import app.account.AccountData
import analytics.AnalyticsLogger
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.KeyEvent
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.JavascriptInterface
import android.webkit.PermissionRequest
import android.webkit.URLUtil
import android.webkit.ValueCallback
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.Toast

import androidx.annotation.RequiresApi

import app.blob.BlobDownloader
import com.just.agentweb.AgentWeb
import com.just.agentweb.DefaultWebClient
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import com.just.agentweb.WebViewClientDelegate
import com.whatscan.web.scanner.dual.app.velrabex.R
import com.velrabex.whatsappweb.scanner.dualapp.WhatsAppWebApplication
import com.velrabex.whatsappweb.scanner.dualapp.bean.UserInfo
import com.velrabex.whatsappweb.scanner.dualapp.data.db.AccountInfo
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.WebFragment
import app.model.DownloadRequest
import app.download.WebSession

import java.lang.reflect.Field

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

import org.litepal.LitePal

import prefs.PrefsHelper
import app.tasks.BoundTask
import tasks.DelayedTask
import util.ShareState
import toast.ToastUtils
import widget.BridgeWebView

/**
 * controller supplies the scripts, loading indicator, permission checks, downloads and host
 * activity; webStateDelegate.getState() picks which post-load branch onPageFinished and
 * onLoadResource take.
 */
class VelraBexContainer(
    context: Context,
    val controller: WebFragment,
    var webStateDelegate: WebStateDelegate
) : FrameLayout(context, null) {

    companion object {
        /**
         * Compared against webStateDelegate.getState() in onPageFinished; onLoadResource checks
         * the literal state 1 instead.
         */
        private const val WEB_CLIENT_STATE = 0

        /**
         * Resolves ContainerHolder.instance on first access only, and sharedInstance delegates to
         * this same Lazy, so both give the one cached object.
         */
        @JvmField
        val lazyDefaultInstance: Lazy<WebSession> = lazy { ContainerHolder.instance }

        val sharedInstance by lazyDefaultInstance

        @JvmField
        var sharedTag: String = ""

        // 检测当前是否为登录页 是则隐藏页面元素 否则继续重试
        @JvmStatic
        fun onLoginViewEvaluated(
            container: VelraBexContainer,
            agentWeb: AgentWeb,
            hideElement1: String,
            hideElement2: String,
            hideElement3: String,
            marginElement: String,
            result: String?
        ) {
            // Once a login view has been detected, every later result is ignored until
            // handlePostLogout or the www-root navigation clears loginViewDetected.
            if (!container.loginViewDetected) {
                // evaluateJavascript hands back string results JSON-encoded, so the marker is
                // compared with its surrounding quotes included.
                val isLoginView = result == "\"IS_LOGIN_VIEW\""
                container.loginViewDetected = isLoginView
                if (isLoginView) {
                    // The three hide scripts and the margin script run in this order on the same
                    // web view as javascript: URLs.
                    agentWeb.webCreator.webView.loadUrl(hideElement1)
                    agentWeb.webCreator.webView.loadUrl(hideElement2)
                    agentWeb.webCreator.webView.loadUrl(hideElement3)
                    agentWeb.webCreator.webView.loadUrl(marginElement)
                    // Clears every pending callback and message on the UI handler, not only the
                    // retry, so other delayed tasks posted to it are dropped as well.
                    container.getMUIHandle().removeCallbacksAndMessages(null)
                } else {
                    // Pre-decrement: from the initial 240 the first miss leaves 239, and the 240th
                    // miss reaches 0 and stops posting, which bounds this path to about two
                    // minutes at 500 ms per try. A value of -1 set by checkUserLoginState or
                    // qrCodeShowed drops to -2 and posts nothing.
                    val retriesLeft = --container.remainingRetries
                    if (retriesLeft > 0) {
                        container.getMUIHandle().postDelayed(LoginViewTask(container, 1), 500L)
                    }
                }
            }
        }

        @JvmStatic
        fun restoreKeyboardState(container: VelraBexContainer) {
            // DelayedTask(4) is scheduled 300 ms later only while the keyboard-enable flag is
            // true; when it is false, nothing happens.
            if (container.mKeyboardEnableStateFromLock) {
                container.getMUIHandle().postDelayed(DelayedTask(4), 300L)
            }
        }
    }


    // 全局初始化参数
    var agentWeb: AgentWeb? = null
    /**
     * Cleared on the first page start under the home prefix, so that start is the only one that
     * turns the loading indicator on from onPageStarted.
     */
    var isFirstLoad = true
    /**
     * Timestamp of the last accepted keyboard request, used for the 300 ms debounce.
     */
    var lastClickTime: Long = 0
    /**
     * loggedIn is the latest reported state; wasLoggedIn only changes when a report differs from
     * it, so the two can be compared to spot transitions.
     */
    var loggedIn = false
    var wasLoggedIn = false
    var currentUrl = ""
    /**
     * When non-null, each checkUserLoginState call schedules a WebStateTask five seconds later.
     */
    var userInfo: UserInfo? = null
    lateinit var mWebView: BridgeWebView
    lateinit var mDownloader: BlobDownloader
    var placeholderView: View? = null

    //Permission
    @JvmField var audioPermissionTime: Long = -1L
    /**
     * -1 means no grant has been recorded yet; handlePermissionResult sets it once and persists
     * it, and onPermissionRequest measures elapsed seconds from it.
     */
    @JvmField var videoPermissionTime: Long = -1L
    /**
     * Holds only the most recent request; a new onPermissionRequest overwrites it, and
     * handlePermissionResult answers whichever one is stored.
     */
    private var pendingPermissionRequest: PermissionRequest? = null
    /**
     * Once set, the matching analytics event is not sent again; the value is also written to
     * preferences.
     */
    @JvmField var audioUploadReported: Boolean = false
    @JvmField var videoUploadReported: Boolean = false

    // 登录检测参数
    internal var loginViewDetected = false
    /**
     * Retry budget for login-view detection; -1 marks detection as finished, and logout paths
     * restore 240.
     */
    internal var remainingRetries = 240

    // 页面状态标志
    private var hasLoadedHome = false
    /**
     * Makes checkHomeUrl schedule detection only on the first matching page finish.
     */
    private var homeUrlLoaded = false
    /**
     * Set by load errors other than ORB blocks and cleared at each page start; handlePostLogout
     * branches on it.
     */
    private var pageLoadFailed = false
    /**
     * While true, requestCapture and loadPageScript do nothing.
     */
    internal var inChatDetails = false
    private var statusShown = false

    @JavascriptInterface
    fun waLoadingState(state: Boolean) {
        // Forwarded directly to the controller from the bridge thread, without posting to the main
        // thread.
        controller.setLoading(state)
    }

    // 输入框唤起输入法
    @JavascriptInterface
    fun clickInputRequestShowSoftKeyboard() {
        // Calls within 300 ms of the last accepted call are dropped: with lastClickTime at 1000, a
        // call at 1250 returns and a call at 1300 is accepted. Rejected calls do not move the
        // timestamp.
        if (System.currentTimeMillis() - lastClickTime < 300) {
            return
        }
        lastClickTime = System.currentTimeMillis()
        // Posted because bridge calls do not arrive on the main thread.
        getMUIHandle().post(WebStateTask(this, 0))
    }

    @JavascriptInterface
    fun oneShot() {

    }

    @JavascriptInterface
    fun checkVideo() {
        ToastUtils.show(controller.getHostContext().getString(R.string.video_download_first), Toast.LENGTH_SHORT)
    }

    @JavascriptInterface
    fun logoutDetected() {
        controller.onLogout()
    }

    @JavascriptInterface
    fun foundElements(foundElements: String?) {
        // The argument is ignored; every call schedules NavigationTask(2) 900 ms later.
        getMUIHandle().postDelayed(NavigationTask(this, 2), 900)
    }

    @JavascriptInterface
    fun findStatusImgSrc(imgSrc: String?) {
        // Inline data: image URIs are skipped. The file name is the text after the last slash plus
        // .jpg, so a source ending in /abc becomes abc.jpg; with no slash, lastIndexOf gives -1
        // and the whole source is used.
        if (imgSrc != null && !imgSrc.startsWith("data:image")) {
            val lastSlash = imgSrc.lastIndexOf("/")
            val fileName = imgSrc.substring(lastSlash + 1) + ".jpg"
            // The current epoch time in milliseconds, as a string, is passed as the request's date
            // value.
            val mDateTime = System.currentTimeMillis().toString()
            val request = DownloadRequest(imgSrc, "image/jpeg", fileName, mDateTime)
            request.downloadType = 8
            mainHandler.post(ScriptOrDownloadTask(4, this, request))
        }
    }

    @JavascriptInterface
    fun findStatusVideoSrc(videoSrc: String?) {
        // Unlike the image path, data: sources are not filtered here; the name is built the same
        // way but ends in .mp4.
        if (videoSrc != null) {
            val lastSlash = videoSrc.lastIndexOf("/")
            val fileName = videoSrc.substring(lastSlash + 1) + ".mp4"
            val mDateTime = System.currentTimeMillis().toString()
            val request = DownloadRequest(videoSrc, "video/mp4", fileName, mDateTime)
            request.downloadType = 16
            mainHandler.post(ScriptOrDownloadTask(4, this, request))
        }
    }

    @JavascriptInterface
    fun setIsInSecondLevelWebPage(isInSecondLevelWebPage: Boolean) {
        // EmojiBoxTask receives the flag with selector 0 here and selector 1 in
        // setIsEmojiBoxVisible, so both bridge calls share one task type.
        getMUIHandle().post(EmojiBoxTask(this, isInSecondLevelWebPage, 0))
    }

    // 会话列表回调是否 打开了 emojibox
    @JavascriptInterface
    fun setIsEmojiBoxVisible(isEmojiBoxVisible: Boolean) {
        getMUIHandle().post(EmojiBoxTask(this, isEmojiBoxVisible, 1))
    }

    // 会话列表 回调是否进入对话框
    @JavascriptInterface
    fun setIsInChatDetails(isInChatDetails: Boolean) {
        // The flag is applied on the main thread by InChatDetailsTask, not written directly from
        // the bridge thread.
        getMUIHandle().post(InChatDetailsTask(0, this, isInChatDetails))
    }

    @JavascriptInterface
    fun isInChatDetail(isInChatDetail: Boolean) {

    }

    @JavascriptInterface
    fun onChatInputClick() {

    }

    internal var captureAttempts = 0
    internal var captureInProgress = false

    /**
     * Stops and clears the in-progress mark when the user is in chat details, when occurred is
     * false, or after captureAttempts passes 5. With canDiscard true, a call made while a capture
     * is already running is dropped instead of stacking.
     */
    fun requestCapture(webView: WebView?, occurred: Boolean, delay: Long, canDiscard: Boolean) {
        if (inChatDetails || !occurred || captureAttempts > 5) {
            captureInProgress = false
            return
        }
        if (captureInProgress && canDiscard) {
            return
        }
        captureInProgress = true
        inChatDetails = false
        // The capture script is run through ScriptOrDownloadTask(3) when the controller provides
        // one; the PageRetryTask below is scheduled whether or not a script was found.
        val jsCode = controller.getCaptureScript()
        if (jsCode != null) {
            getMUIHandle().post(ScriptOrDownloadTask(3, webView, jsCode))
        }
        getMUIHandle().postDelayed(PageRetryTask(this, occurred, delay), delay)
    }

    /**
     * Returns early for a null view or a view without a context, and skips everything while in
     * chat details or when enabled is false.
     */
    fun loadPageScript(view: WebView?, enabled: Boolean) {
        if (view == null) {
            return
        }
        if (view.context == null) {
            return
        }
        if (!inChatDetails && enabled) {
            val jsCode = controller.getPageScript()
            if (jsCode != null) {
                // The page script is loaded as a URL, then WebStateTask(2) follows 400 ms later.
                view.loadUrl(jsCode)
            }
            getMUIHandle().postDelayed(WebStateTask(this, 2), 400)
        }
    }

    private fun getJsInfo(): JsInfo {
        return JsInfo()
    }

    @JavascriptInterface
    fun unSupport(type: Int, msg: String?) {
        // Both arguments are ignored; every call posts LoginViewTask with selector 0.
        mainHandler.post(LoginViewTask(this, 0))
    }

    @JavascriptInterface
    fun onAdvancedModeSuc(type: Int) {

    }

    @JavascriptInterface
    fun onJsVersionCheck(supportVersion: String, version: String) {

    }

    @JavascriptInterface
    fun checkLoginState(shouldManualLogin: String?) {
    }

    @JavascriptInterface
    fun detectAvatar(data: String?) {
        // Only in the main process: the first AccountInfo row stored under the Account key is
        // marked logged in and given the avatar, and a null avatar is saved as an empty string. If
        // no such row exists, nothing is saved.
        if (WhatsAppWebApplication.getInstance().isMainProcess()) {
            val allSync = LitePal.where("key = ?", "Account").find(
                AccountInfo::class.java
            )
            val accountInfo: AccountInfo? =
                if (allSync != null && allSync.size != 0) allSync[0] else null
            if (accountInfo != null) {
                accountInfo.hasLogin = true
                accountInfo.avatarPath = data ?: ""
                accountInfo.save()
            }
        }
        // A repeat of the avatar already held by currentAccount stops here, so BoundTask(8) runs
        // only for a new or first avatar.
        val hasAvatar = currentAccount?.avatarPath?.isNotEmpty() == true
        if (hasAvatar && data == currentAccount?.avatarPath) {
            return
        }
        if (data != null) {
            mainHandler.post(BoundTask(8, this, data))
        }
    }

    @JavascriptInterface
    fun onPageFinishAndSetModeFinish() {
        // Cancels any message with what 2 still queued on mainHandler.
        if (mainHandler.hasMessages(2)) {
            mainHandler.removeMessages(2)
        }
    }

    fun checkHomeUrl(url: String?) {
        // Matches any URL containing the home address; only the first match per login cycle
        // schedules LoginViewTask, because homeUrlLoaded is reset only by the logout paths.
        if (url != null && (url.contains("https://web.whatsapp.com/")
                    || url.contains("https://web.whatsapp.com/"))
        ) {
            if (homeUrlLoaded) return
            homeUrlLoaded = true
            // No detection is scheduled once a login view was seen or once retries were ended with
            // -1.
            if (!loginViewDetected && remainingRetries > 0) {
                getMUIHandle().postDelayed(LoginViewTask(this, 1), 500)
            }
        }
    }

    @JavascriptInterface
    fun getHowToUse(): String {
        return getContext().getString(R.string.how_to_use)
    }

    internal var currentAccount: AccountData? = null

    @JavascriptInterface
    fun logoutClicked() {
        // Posted with a 10 ms delay; logoutClicked and menuClicked differ only in the
        // NavigationTask selector, 0 and 1.
        mainHandler.postDelayed(NavigationTask(this, 0), 10)
    }

    @JavascriptInterface
    fun menuClicked() {
        mainHandler.postDelayed(NavigationTask(this, 1), 10)
    }

    @JavascriptInterface
    fun onDomChange() {
        // Pending what-2 messages are dropped before the DOM-change work is queued, so repeated
        // DOM events do not leave earlier ones waiting.
        if (mainHandler.hasMessages(2)) {
            mainHandler.removeMessages(2)
        }
        mainHandler.postDelayed(WebJsRunnable(this, 0), 10)
    }

    // 修改 Js 样式
    @JavascriptInterface
    fun pageChange() {
        // The script sets the height of every element carrying that class name to 60px; it runs
        // through ScriptOrConfigResultTask(5) 10 ms after the call.
        mainHandler.postDelayed(
            ScriptOrConfigResultTask(
                5,
                this,
                "javascript:(function() {\n   var elements = document.getElementsByClassName('x11aied4');  \n   for (var i = 0; i < elements.length; i++) {  \n       elements[i].style.height = '60px';  \n   }\n})()"
            ), 10
        )
    }

    @JavascriptInterface
    fun processHeader(mimeType: String?, contentDisposition: String?) {
        // The name is guessed from currentUrl, not from the page's URL. A null MIME type becomes
        // an empty string. The name is also the key the file is found again under.
        val fileName = URLUtil.guessFileName(currentUrl, contentDisposition, mimeType)
        // currentUrl is passed as the download source, and the guessed name fills both the third
        // and fourth constructor arguments.
        val request = DownloadRequest(currentUrl, mimeType ?: "", fileName!!, fileName, false)
        controller.startDownload(request)
    }

    @JavascriptInterface
    fun observerNodeAdded(className: String) {
        // className is the full class string of the first added node, as sent by the
        // MutationObserver installed in onPageFinished; only exact string matches act.
        when (className) {
            "lhggkp7q qq0sjtgm ebjesfe0 jxacihee tkdu00h0" -> {
                // Attaches capture-phase click listeners to a confirm button found under either of
                // two class sets, and each listener calls parser.logoutDetected.
                mainHandler.postDelayed(
                    JsEvalRunnable(
                        0,
                        this,
                        "javascript:(function() {\n    var confirmButtons1 = document.getElementsByClassName(\"_1M6AF _3QJHf\");\n    var cancelButtons = document.getElementsByClassName(\"_1M6AF _3Sm0b\");\n    if (confirmButtons1.length > 0 && cancelButtons.length > 0) {\n        confirmButtons1[0].addEventListener('click', function (event) {\n            parser.logoutDetected();\n        }, true);\n    } else {\n        var confirmButtons2 = document.getElementsByClassName('emrlamx0 aiput80m h1a80dm5 sta02ykp g0rxnol2 l7jjieqr hnx8ox4h f8jlpxt4 l1l4so3b le5p0ye3 m2gb0jvt rfxpxord gwd8mfxi mnh9o63b qmy7ya1v dcuuyf4k swfxs4et bgr8sfoe a6r886iw fx1ldmn8 orxa12fk bkifpc9x hjo1mxmu oixtjehm rpz5dbxo bn27j4ou snayiamo szmswy5k');\n        var cancelButtons2 = document.getElementsByClassName(\"emrlamx0 aiput80m h1a80dm5 sta02ykp g0rxnol2 l7jjieqr hnx8ox4h f8jlpxt4 l1l4so3b le5p0ye3 m2gb0jvt rfxpxord gwd8mfxi mnh9o63b qmy7ya1v dcuuyf4k swfxs4et bgr8sfoe a6r886iw fx1ldmn8 orxa12fk bkifpc9x hjo1mxmu dul83ws3 o2v2jkg7 lpmlzjg7 b3vjre3n s48w15s6 v9zxeiga losjomng snayiamo hco6ovyk jzidrpjq c1yuexcr kk3bglv9 germ6ouh\");\n        if (confirmButtons2 != null && !(typeof confirmButtons2 === 'undefined') && confirmButtons2.length > 0 && cancelButtons2 != null && !(typeof cancelButtons2 === 'undefined') && cancelButtons2.length > 0) {\n            confirmButtons2[0].addEventListener('click', function (event) {\n            parser.logoutDetected();\n        }, true);\n    }\n})()"
                    ), 0
                )
            }

            "lhggkp7q qq0sjtgm ln8gz9je" -> {
                // statusShown makes show_status log once per appearance; observerNodeRemoved
                // clears it when the node goes away.
                if (statusShown) {
                    return
                }
                AnalyticsLogger.logEvent("show_status")
                statusShown = true
                checkPageState(true, false)
            }

            "_2uGbr" -> {
                // The discardable capture with a 1000 ms retry delay keeps repeated node events
                // from stacking captures. agentWeb!! throws if agentWeb has not been set.
                inChatDetails = false
                requestCapture(agentWeb!!.webCreator.webView, true, 1000, true)
            }
        }
    }

    @JavascriptInterface
    fun observerNodeRemoved(className: String) {
        // Either class string counts as removal, but only while the status view is marked as
        // shown, so unmatched removals change nothing.
        if (className == "lhggkp7q qq0sjtgm ebjesfe0 jxacihee tkdu00h0"
            || className == "_1Fm4m app-wrapper-web font-fix os-mac"
        ) {
            if (!statusShown) {
                return
            }
            statusShown = false
            checkPageState(false, false)
        }
    }

    @JavascriptInterface
    fun checkPageState(shown: Boolean, extra: Boolean) {
        // extra is ignored; StatusViewTask(2) applies the shown state on the main thread.
        mainHandler.post(StatusViewTask(2, this, shown))
    }

    /**
     * Read by page script through isCanUseSoftKeyboard and by restoreKeyboardState.
     */
    var mKeyboardEnableStateFromLock = true

    @JavascriptInterface
    fun isCanUseSoftKeyboard(): Boolean {
        return mKeyboardEnableStateFromLock
    }

    // 检查输入法是否打开
    @JavascriptInterface
    fun isSoftKeyboardVisible(): Boolean {
        val activity: Activity = controller.getHostActivity()
        val heightDecor = activity.window.decorView.height
        val rect = Rect()
        activity.window.decorView.getWindowVisibleDisplayFrame(rect)
        // Treats the keyboard as open when the visible frame ends above two thirds of the decor
        // height: with a height of 1800, the limit is 1200, so a bottom of 1000 returns true and a
        // bottom of 1750 returns false. The integer math truncates.
        return heightDecor * 2 / 3 > rect.bottom
    }

    /**
     * Handles only what 1, which answers a pending file chooser with null; the Runnables posted to
     * it just run.
     */
    val mainHandler = MainThreadHandler()
    val webViewClient = WebClient()
    val chromeClient = ChromeClient()
    var fileChooserCallback: ValueCallback<Array<Uri>>? = null

    /**
     * A second main-looper handler created on first use. Clearing it in onLoginViewEvaluated does
     * not touch tasks queued on mainHandler.
     */
    private val uiHandleLazy = lazy { Handler(Looper.getMainLooper()) }

    internal fun getMUIHandle(): Handler {
        return uiHandleLazy.value
    }

    fun getBlobDownloader(): BlobDownloader {
        return mDownloader
    }

    private fun setWebTheme(theme: Int) {
        // The theme number is inserted into the script: 1 appends dark to the body's classes, and
        // any other value empties the body's class attribute. The returned mode string is ignored.
        val jsCode = ("""
            javascript:(
                function toggleDarkMode(themeMode) {
                    var dayNightMode = null;
                    var classes = document.body.getAttribute("class").split(" ");
                    if(${theme} == 1) {
                        document.body.setAttribute(
                            "class", document.body.getAttribute("class").split(" ").concat("dark").join(" ")
                        );
                        dayNightMode = "night";
                    } else {
                        document.body.setAttribute("class", "");
                        dayNightMode = "day";
                    }
                    return dayNightMode;
                }
            )()
            """.trimIndent())
        val web = agentWeb
        // Without an AgentWeb instance, the theme call does nothing.
        if (web != null) {
            web.webCreator.webView.evaluateJavascript(jsCode) {}
        }
    }

    fun applyWebTheme(dark: Boolean) {
        if (dark) {
            setWebTheme(1)
        } else {
            setWebTheme(0)
        }
    }

    @JavascriptInterface
    fun btnBtnCaptureClicked(isHandRefresh: Int) {
        // Resetting attempts to 1 and passing canDiscard false lets a manual capture proceed even
        // while another is marked in progress; isHandRefresh is ignored.
        captureAttempts = 1
        requestCapture(agentWeb!!.webCreator.webView, true, 1000, false)
    }

    // 检查用户是否登陆
    @JavascriptInterface
    fun checkUserLoginState(isLoggedIn: Boolean) {
        // Any report marks the home page as handled and ends login-view retries with -1.
        val wasLoggedInBefore = wasLoggedIn
        hasLoadedHome = true
        remainingRetries = -1
        this.loggedIn = isLoggedIn

        // onLoggedIn fires on every true report, whether or not the state changed; wasLoggedIn is
        // updated only when the state differs.
        if (wasLoggedInBefore != isLoggedIn) {
            if (isLoggedIn) {
                controller.onLoggedIn()
            }
            wasLoggedIn = isLoggedIn
        } else {
            if (isLoggedIn) {
                controller.onLoggedIn()
            }
        }

        userInfo?.let {
            mainHandler.postDelayed(WebStateTask(this, 1), 5000)
        }

        if (isLoggedIn) {
            waLoadingState(false)
        }
    }

    // 显示 QRCode
    @JavascriptInterface
    fun qrCodeShowed() {
        // Showing the QR code also ends login-view retries before LoadingOrCheckTask(8) runs.
        remainingRetries = -1
        mainHandler.post(LoadingOrCheckTask(this, 8))
    }

    fun handlePostLogout() {
        // Restores the same flags as the www-root branch of shouldOverrideUrlLoading and turns the
        // loading indicator on.
        loggedIn = false
        wasLoggedIn = false
        controller.setLoading(true)
        remainingRetries = 240
        loginViewDetected = false
        homeUrlLoaded = false
        hasLoadedHome = false
        if (pageLoadFailed) {
            // 加载失败时通过反射把首页加入 AgentWeb 的等待完成集合
            try {
                // Reads the private mDelegate field through WebViewClientDelegate and then the
                // waiting set inside the DefaultWebClient. Any exception, such as a missing field,
                // is printed and ignored, so the flag reset above still stands.
                val delegateField: Field = WebViewClientDelegate::class.java.getDeclaredField("mDelegate")
                delegateField.isAccessible = true
                val delegate = delegateField.get(webViewClient)
                val waitingField: Field = DefaultWebClient::class.java.getDeclaredField("mWaittingFinishSet")
                waitingField.isAccessible = true
                val waitingSet = waitingField.get(delegate)
                // The home URL is added only if the value really is a set and does not hold it
                // yet, so repeated logouts do not add it twice.
                if (waitingSet is MutableSet<*> && !waitingSet.contains("https://web.whatsapp.com/")) {
                    @Suppress("UNCHECKED_CAST")
                    (waitingSet as MutableSet<String>).add("https://web.whatsapp.com/")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // After a successful last load, logout simply reloads the home page.
            agentWeb?.urlLoader?.loadUrl("https://web.whatsapp.com/")
        }
    }

    private fun openExternalUrl(url: String) {
        // itms-apps links are replaced by a store details link; every other URL is opened with
        // ACTION_VIEW. Either one starts only if resolveActivity finds a handler; otherwise the
        // link is dropped.
        val uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        if (uri.scheme == "itms-apps") {
            val storeIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=your.app.package.name")
            )
            if (storeIntent.resolveActivity(controller.getHostContext().packageManager) != null) {
                controller.getHostContext().startActivity(storeIntent)
            }
        } else if (intent.resolveActivity(controller.getHostContext().packageManager) != null) {
            controller.getHostContext().startActivity(intent)
        }
    }

    inner class ChromeClient : WebChromeClient() {

        @RequiresApi(21)
        override fun onPermissionRequest(request: PermissionRequest?) {
            // Only the first audio or video resource is handled before returning. grant passes
            // every resource the page asked for, not just that one.
            // The request is kept so handlePermissionResult can answer it after the system dialog.
            pendingPermissionRequest = request

            if (request != null) {
                val resources = request.resources
                for (permission in resources) {
                    when (permission) {
                        PermissionRequest.RESOURCE_AUDIO_CAPTURE -> {
                            // A false result grants nothing here; the stored request stays pending
                            // for handlePermissionResult with the same type code, 1 for audio and
                            // 2 for camera.
                            val hasAudioPermission = controller.requestPermission(
                                1,
                                Manifest.permission.RECORD_AUDIO
                            )
                            if (hasAudioPermission) {
                                if (!audioUploadReported) {
                                    audioUploadReported = true
                                    PrefsHelper.putBoolean(
                                        WhatsAppWebApplication.getInstance(),
                                        "UPLOAD_AUDIO_EVENT",
                                        audioUploadReported
                                    )
                                    // Elapsed whole seconds since the recorded grant: a grant at
                                    // 10,000 ms and a check at 25,500 ms log 15.
                                    val totalTime =
                                        (System.currentTimeMillis() - audioPermissionTime) / 1000
                                    AnalyticsLogger.logEventValue("success_voice_sent", totalTime.toString())
                                }
                                pendingPermissionRequest?.grant(pendingPermissionRequest?.resources)
                            }
                            // Returning here means only the first audio or video entry is examined
                            // and super is not called, even when permission is still pending.
                            return
                        }

                        PermissionRequest.RESOURCE_VIDEO_CAPTURE -> {
                            val hasCameraPermission = controller.requestPermission(
                                2,
                                Manifest.permission.CAMERA
                            )
                            if (hasCameraPermission) {
                                if (!videoUploadReported) {
                                    videoUploadReported = true
                                    PrefsHelper.putBoolean(
                                        WhatsAppWebApplication.getInstance(),
                                        "UPLOAD_VIDEO_EVENT",
                                        videoUploadReported
                                    )
                                    val totalTime =
                                        (System.currentTimeMillis() - videoPermissionTime) / 1000
                                    AnalyticsLogger.logEventValue("success_photos_take", totalTime.toString())
                                }
                                pendingPermissionRequest?.grant(pendingPermissionRequest?.resources)

                                // After a camera grant, capture restarts with a fresh attempt
                                // count and a 500 ms retry delay.
                                inChatDetails = false
                                captureAttempts = 1
                                requestCapture(agentWeb!!.webCreator.webView, true, 500, false)
                            }
                            return
                        }
                    }
                }
            }
            // Reached only for a null request or one asking for neither audio nor video capture.
            super.onPermissionRequest(request)
        }

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
        }

        override fun onReceivedTitle(view: WebView, title: String) {
            super.onReceivedTitle(view, title)
        }

        @RequiresApi(21)
        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: android.webkit.WebChromeClient.FileChooserParams?
        ): Boolean {
            // The callback is kept so that mainHandler's what-1 message can cancel it with null;
            // returning true tells the WebView that this code takes over the callback.
            fileChooserCallback = filePathCallback
            val intent = fileChooserParams?.createIntent()
            controller.getFileChooserHost().startActivityForResult(intent, 1)
            // Sets the shared sharing flag while holding the ShareState class lock.
            synchronized(ShareState::class.java) { ShareState.isSharing = true }
            return true
        }

        override fun onConsoleMessage(message: String?, lineNumber: Int, sourceID: String?) {
            super.onConsoleMessage(message, lineNumber, sourceID)
        }

        override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
            return super.onConsoleMessage(consoleMessage)
        }
    }

    fun setWebViewFocus(focus: Boolean) {
        // Focus is given to mWebView only; removing focus clears and disables focus on both the
        // AgentWeb view and mWebView.
        if (focus) {
            mWebView.isFocusable = true // support keyboard input
            mWebView.isFocusableInTouchMode = true
            mWebView.requestFocus()
        } else {
            if (agentWeb?.webCreator?.webView != null) agentWeb?.webCreator?.webView?.clearFocus()
            agentWeb?.webCreator?.webView?.isFocusable = false
            mWebView.clearFocus()
            mWebView.isFocusable = false
        }
    }

    @RequiresApi(21)
    fun handlePermissionResult(type: Int, status: Boolean) {
        // The first grant time per type is stored and committed synchronously, then the pending
        // request is granted. Type 4 returns without granting, and any other type code still
        // grants.
        if (status) {
            when (type) {
                1 -> {
                    if (audioPermissionTime == -1L) {
                        audioPermissionTime = System.currentTimeMillis()
                        val editor: SharedPreferences.Editor =
                            PrefsHelper.edit(WhatsAppWebApplication.getInstance())
                        editor.putLong("HAD_AUDIO_PERMISSION_TIME", audioPermissionTime)
                        editor.commit()
                    }
                }

                2 -> {
                    if (videoPermissionTime == -1L) {
                        videoPermissionTime = System.currentTimeMillis()
                        val editor: SharedPreferences.Editor =
                            PrefsHelper.edit(WhatsAppWebApplication.getInstance())
                        editor.putLong("HAD_VIDEO_PERMISSION_TIME", videoPermissionTime)
                        editor.commit()
                    }
                }

                4 -> return
            }
            pendingPermissionRequest?.grant(pendingPermissionRequest?.resources)
        } else {
            // On denial, only types 1 and 2 deny the pending request; any other code leaves it
            // unanswered.
            when (type) {
                1 -> pendingPermissionRequest?.deny()

                2 -> pendingPermissionRequest?.deny()
            }
        }
    }

    inner class MainThreadHandler() : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {
                    if (fileChooserCallback != null) {
                        fileChooserCallback?.onReceiveValue(null)
                    }
                }
            }
        }
    }

    inner class WebClient() : WebViewClient() {
        /**
         * onPageStarted sets both flags, and onPageFinished consumes pendingHomeReset, so the
         * home-started branch runs at most once per page start.
         */
        var pageStartedWithHome = false
        var pendingHomeReset = false

        private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // Each new load clears the failure mark; errors during this load set it again.
            pageLoadFailed = false
            pendingHomeReset = true
            if (url != null && url.startsWith("https://web.whatsapp.com/")) {
                pageStartedWithHome = true
                if (isFirstLoad) {
                    isFirstLoad = false
                    controller.setLoading(true)
                }
            } else {
                pageStartedWithHome = false
            }
        }

        @SuppressLint("SuspiciousIndentation")
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // Home detection runs only while not logged in; the theme is applied after every
            // finish.
            if (!loggedIn) {
                checkHomeUrl(url)
            }
            applyWebTheme(controller.isDarkMode())
            // The home script needs the exact home URL, not just the prefix, and stops once
            // checkUserLoginState has set hasLoadedHome.
            if (!hasLoadedHome && url == "https://web.whatsapp.com/") {
                val jsCode = controller.getHomeScript()
                if (jsCode != null && view != null) {
                    view.loadUrl(jsCode)
                }
            }

            // Installs a MutationObserver on the app element that reports the class of the first
            // added or removed node to observerNodeAdded and observerNodeRemoved through the
            // bridge object named parser. It is injected on every page finish.
            agentWeb?.webCreator?.webView?.loadUrl(
                "javascript:(\n            function findVideoId(dom) {\n                var x = document.getElementById(\"app\");                    \n                var divWeb = x.querySelector('div._1ADa8 _3Nsgw app-wrapper-web font-fix os-win');\n                    const config = { attributes: true, childList: true, characterData: true, subtree: true, attributeFilter: ['class'] };\n                    const callback = function(mutationsList, observer) {\n                        for(let mutation of mutationsList) {\n                            if (mutation.type === 'childList') {\n                                if (mutation.addedNodes.length > 0) {\n                                    parser.observerNodeAdded(mutation.addedNodes[0].className);\n                                }\n                                if (mutation.removedNodes.length > 0 ) {\n                                    parser.observerNodeRemoved(mutation.removedNodes[0].className);\n                                }\n                            }\n                        }\n                    };\n                    const observer = new MutationObserver(callback);\n                    observer.observe(x, config);\n            }\n)()"
            )

            if (pageStartedWithHome && pendingHomeReset) {
                pendingHomeReset = false
                // PageScriptTask(5) runs 200 ms later only when the delegate reports state 0.
                if (webStateDelegate.getState() == WEB_CLIENT_STATE) {
                    mainHandler.postDelayed(PageScriptTask(this@VelraBexContainer, 5), 200)
                }
            }

            // The how-to-use text is wrapped in a Ref.ObjectRef and handed to BoundTask(9); other
            // states get WebJsRunnable(1) 100 ms later instead.
            val textRef = Ref.ObjectRef<String>()
            textRef.element = getContext().getString(R.string.how_to_use)

            if (webStateDelegate.getState() == WEB_CLIENT_STATE) {
                mainHandler.postDelayed(BoundTask(9, this@VelraBexContainer, textRef), 10)
            } else {
                mainHandler.postDelayed(
                    WebJsRunnable(
                        this@VelraBexContainer, 1
                    ), 100
                )
            }
        }


        override fun onLoadResource(view: WebView?, url: String?) {
            super.onLoadResource(view, url)
            // Resources under the media prefix trigger a script that calls parser.checkVideo when
            // an element of that class exists.
            if (url != null && url.startsWith("https://media")) {
                if (view != null) {
                    view.loadUrl(
                        "javascript:(function() {\n    var elements = document.getElementsByClassName('Nu3Wb');\n    if (elements.length > 0) {       parser.checkVideo();    }})()"
                    )
                }
            }
            // url!! throws if the WebView reports a null URL. In delegate state 1 and while logged
            // out, the script restyles the landing page, hiding its header title, icon, wrapper
            // and main block and retitling it How to Use.
            if (url!!.contains("https://web.whatsapp.com/emoji_suggestions/")) {
                if (!loggedIn && webStateDelegate.getState() == 1) {
                    agentWeb?.webCreator?.webView?.loadUrl(
                        "                 javascript:(function() {\n var header = document.querySelector('.landing-header');\n    if (header) {\n      console.log(\"morgan-h:\" + header);\n      try {\n        header.style.margin = '0px auto 0px';\n        header.style.minHeight = '0px';\n        document.querySelector('.landing-headerTitle').style.display = 'none';\n      } catch (error) {\n        console.error('Error while modifying header styles:', error);\n      }\n    } else {\n      console.log('Header element not found');\n    }\n\n    var svgIcon = document.querySelector('.l7jjieqr.fewfhwl7');\n    if (svgIcon) {\n      svgIcon.style.display = 'none';\n    } else {\n      console.log('Svg icon element not found');\n    }\n\n    var element = document.querySelector('.landing-wrapper-before');\n    if (element) {\n      try {\n        element.style.display = 'none';\n        element.style.visibility = 'hidden';\n      } catch (error) {\n        console.error('Error while modifying element styles:', error);\n      }\n    } else {\n      console.log('Element element not found');\n    }\n\n    var title = document.querySelector('.landing-title');\n    if (title) {\n      try {\n        title.textContent = 'How to Use';\n        title.style.marginBottom = '0';\n      } catch (error) {\n        console.error('Error while modifying title:', error);\n      }\n    } else {\n      console.log('Title element not found');\n    }\n\n    var introduce = document.querySelector('._1G5cu');\n    if (introduce) {\n      var firstLi = introduce.firstElementChild;\n      if (firstLi && firstLi.tagName === 'LI') {\n        try {\n          var originalText = firstLi.textContent;\n          var newText = originalText.replace(/whatsApp/gi, 'app');\n          firstLi.textContent = newText;\n        } catch (error) {\n          console.error('Error while modifying first list item:', error);\n        }\n      } else {\n        console.log('First list item not found');\n      }\n    } else {\n      console.log('Introduce element not found');\n    }\n\n      var main = document.querySelector('.main');\n    if (main) {\n     try {\n        main.style.display = 'none';\n        main.style.visibility = 'hidden';\n      } catch (error) {\n        console.error('Error while modifying main styles:', error);\n      }\n    }\n})()"
                    )
                }
            }
        }

        override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
            super.onReceivedError(view, errorCode, description, failingUrl)
            // ORB-blocked errors are not counted as load failures; any other error with a
            // description marks the load as failed.
            if (description != null && description != "net::ERR_BLOCKED_BY_ORB") {
                pageLoadFailed = true
            }
            if (failingUrl != null && failingUrl.startsWith("https://web.whatsapp.com/")) {
                AnalyticsLogger.logEventValue("no_show_loginpage", "empty_page")
            }
        }

        @RequiresApi(23)
        override fun onReceivedError(
            view: WebView?,
            webResourceRequest: WebResourceRequest?,
            webResourceError: WebResourceError?
        ) {
            super.onReceivedError(view, webResourceRequest, webResourceError)

            // This callback fires for subresource errors too, so NavigationTask(3) is posted for
            // every failed resource, not just the main page.
            mainHandler.post(NavigationTask(this@VelraBexContainer, 3))
            if (webResourceError != null && webResourceError.description != null && webResourceError.description != "net::ERR_BLOCKED_BY_ORB") {
                pageLoadFailed = true
            }

            if (webResourceRequest != null && webResourceRequest.url.toString()
                    .startsWith("https://web.whatsapp.com/")
            ) {
                AnalyticsLogger.logEventValue("no_show_loginpage", "empty_page")
            }
        }

        override fun onUnhandledKeyEvent(view: WebView?, event: KeyEvent?) {
            super.onUnhandledKeyEvent(view, event)
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            // A non-null URL that does not start with the bare-domain prefix goes to
            // openExternalUrl and is consumed; a null URL falls through to super.
            if (url != null && !url.startsWith("https://whatsapp.com/")) {
                openExternalUrl(url)
                return true // 处理完成 不用调用系统web端处理
            } else {
                if ("https://whatsapp.com/" == url) {
                    AnalyticsLogger.logEventValue("no_show_loginpage", "fault_page")
                }
            }
            return super.shouldOverrideUrlLoading(view, url)
        }

        @RequiresApi(21)
        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest
        ): Boolean {
            val url: Uri? = request.url
            if (url != null) {
                // The www root resets login state like handlePostLogout and then loads a fixed
                // percent-encoded path followed by the device locale's language code, for example
                // en.
                if (url.toString() == "https://www.whatsapp.com/") {
                    loggedIn = false
                    wasLoggedIn = false
                    controller.setLoading(true)
                    remainingRetries = 240
                    loginViewDetected = false
                    homeUrlLoaded = false
                    hasLoadedHome = false
                    val newUrl = "https://web.whatsapp.com/%F0%9F%8C%90/" + resources.configuration.locale.language
                    agentWeb?.urlLoader?.loadUrl(newUrl)
                    return true
                }

                if (url.toString().startsWith("https://www.whatsapp.com/?post_logout")) {
                    handlePostLogout()
                    return true
                }

                // Navigation to the exact home root is also consumed here: handlePostLogout either
                // reloads it or, after a failed load, only registers it through reflection.
                if (url.toString().startsWith("https://web.whatsapp.com/?post_logout") ||
                    url.toString() == "https://web.whatsapp.com/"
                ) {
                    handlePostLogout()
                    return true
                }

                // Any host outside the two web prefixes is opened outside the WebView.
                if (!url.toString().startsWith("https://whatsapp.com/") && !url.toString()
                        .startsWith("https://web.whatsapp.com/")
                ) {
                    openExternalUrl(url.toString())
                    return true
                }
            }

            // The bare-domain root is logged as a fault page before the default handling
            // continues.
            if ("https://whatsapp.com/" == request.url.toString()) {
                AnalyticsLogger.logEventValue("no_show_loginpage", "fault_page")
            }
            return super.shouldOverrideUrlLoading(view, request)
        }
    }
}
