/*
 * Hosts a web chat page inside a container view and drives its loading bar, login state,
 * full-screen and rotation controls, downloads, permissions and file chooser, along with the cards
 * for six account keys. onViewCreated builds the container in initWeb, a bridge web view that
 * AgentWeb loads with HOME_URL. It then wires clicks to listener objects, applies the stored theme
 * and full-screen flag, and binds MainProcessService for a Messenger when a UserInfo was handed
 * in. The container calls back into setLoading, onLoggedIn and onLogout, which post to the
 * main-thread handler, recompute the companion's webMode and notify whichever host interfaces the
 * activity implements. Companion fields (webMode, themeMode, menuView) are shared by every
 * instance, and account rows are looked up in LitePal by key and created when missing.
 */
package com.velrabex.whatsappweb.scanner.dualapp.ui.fragment

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.download.download
import app.helper.InterstitialAdHelper
import app.ui.ModeSource
import app.ui.listener.CheckAdvancedModeTask
import app.ui.listener.DealAccountShowTask
import app.ui.listener.GetWebUserInfoTask
import app.ui.listener.InitViewCoroutine
import app.ui.listener.OpenWebTask
import app.ui.listener.WebFragmentActionListener
import app.ui.listener.WebFragmentClickListener
import app.ui.listener.WebFragmentToolbarClickListener
import app.ui.listener.WebFragmentMenuListener
import app.ui.listener.WebFragmentTask
import app.ui.listener.WebFragmentTopBarListener
import app.ui.listener.WebFragmentUrlListener
import app.ui.listener.WebLoginStateListener
import app.web.VelraBexContainer
import app.web.JsVersionRepository
import app.web.WebContainerInitCoroutine
import com.just.agentweb.AgentWeb
import com.velrabex.whatsappweb.scanner.dualapp.WhatsAppWebApplication
import com.velrabex.whatsappweb.scanner.dualapp.ad.AdExtraInfo
import com.velrabex.whatsappweb.scanner.dualapp.bean.UserInfo
import com.velrabex.whatsappweb.scanner.dualapp.data.db.AccountInfo
import com.velrabex.whatsappweb.scanner.dualapp.databinding.FragmentWebBinding
import com.velrabex.whatsappweb.scanner.dualapp.multiaccout.MainProcessService
import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.UltraMainActivity
import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.web.WebChatViewModel
import com.velrabex.whatsappweb.scanner.dualapp.ui.dialog.RateDialog
import com.whatscan.web.scanner.dual.app.velrabex.R
import dialog.DismissHandler
import dialog.UserRenameDialog
import app.model.DownloadRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.litepal.LitePal
import prefs.PrefsHelper
import util.ShareState
import web.dialog.LinkOpener
import widget.BridgeWebView
import app.blob.BlobDownloader

/**
 * The web chat screen: hosts the page in a [VelraBexContainer] and is that container's controller.
 * In the main process it is account "Account" and shows the other accounts' cards; in an account
 * process it is the account its host hands in through [updateUserInfo].
 */
class WebFragment : Fragment() {

    /** Every host: the file manager for saved web files. */
    interface WebFragmentHost {
        /**
         * openDocuments calls this with 4, and navigateTo forwards its page number here unchanged.
         */
        fun openFileManager(fileType: Int)

        // Saved files open on the file manager's first page.
        fun navigateTo(page: Int) = openFileManager(page)

        /**
         * The default body is empty, so a host that does not override it ignores the confirmation.
         */
        fun onDownloadConfirmed(position: Int) {}
    }

    /** Account screens: told when the page has loaded. */
    interface FinishListener {
        /**
         * setLoading calls this once per page load, the first time loading ends after it began,
         * and only when the activity implements this interface.
         */
        fun onWebReady()
    }

    /** Account screens: their status bar view follows full screen and the theme. */
    interface StateListener {
        /**
         * setFullscreenState passes the inverse of its flag, so full screen hides the status bar
         * view.
         */
        fun setStatusBarVisible(visible: Boolean)
        /**
         * Receives the dark flag each time darkModeLiveData delivers a value.
         */
        fun setStatusBarSelected(selected: Boolean)
    }

    /** The old main screen's bars follow [mode]. */
    interface WebModeListener {
        fun onWebModeSelected()
        /**
         * updateWebMode calls this and applyStatusBarTint after each recomputation of webMode.
         */
        fun updateBottomAd()
        /**
         * useBlack receives the fragment's darkMode field unchanged.
         */
        fun applyStatusBarTint(useBlack: Boolean)
    }

    interface StatusListener {
        fun onStatusChanged(shown: Boolean)
        fun onAdLoaded()
    }

    /** The main screen's bars follow [webMode]. */
    interface WebModeHost {
        fun showWebModeDialog()
        /**
         * Both this and updateStatusBarColor are called from updateWebMode; useDarkIcons receives
         * darkMode.
         */
        fun updateBottomBar()
        fun updateStatusBarColor(useDarkIcons: Boolean)
    }

    interface FileManagerHost {
        fun openFileManager(fileType: Int)
    }

    interface OnBackCallback {
        /**
         * launch and startLauncher both just forward to this.
         */
        fun launchWeb()
    }

    /**
     * Keeps the page above the soft keyboard: while enabled, the content is sized to the visible
     * frame. A dialog with its own input turns it off until it is dismissed.
     */
    class SoftHideKeyBoardUtil(private val content: View) : ViewTreeObserver.OnGlobalLayoutListener {
        /**
         * showRenameDialog sets this to false; while it is false onGlobalLayout returns at once
         * and the view keeps its last applied height.
         */
        var isHideEnabled = true
        /**
         * Starts at 0, so the first positive measurement differs from it and is applied.
         */
        private var lastHeight = 0

        /**
         * The height is the distance from the view's top in the window down to the bottom of the
         * visible frame. For example, a frame bottom of 1800 with the view at y 200 gives 1600;
         * with a keyboard raising the bottom to 1000 it becomes 800.
         */
        override fun onGlobalLayout() {
            if (!isHideEnabled) return
            val rect = Rect()
            content.getWindowVisibleDisplayFrame(rect)
            val location = IntArray(2)
            content.getLocationInWindow(location)
            val height = rect.bottom - location[1]
            // Only changed, positive heights are applied. Setting the same height again would
            // request another layout, fire this callback again and repeat.
            if (height != lastHeight && height > 0) {
                lastHeight = height
                // lastHeight is already stored above, so with no layout params the same height is
                // not retried on the next pass.
                content.layoutParams?.let {
                    it.height = height
                    content.requestLayout()
                }
            }
        }
    }

    companion object {
        /**
         * initWeb loads this, and currentUrl returns it when the web view has no URL yet.
         */
        const val HOME_URL = "https://web.whatsapp.com/"
        /**
         * The boolean under this key drives setFullscreenState through fullscreenListener;
         * FULLSCREEN_KEY names the same key.
         */
        const val PREF_KEY = "WEB_FULLSCREEN"
        const val FULLSCREEN_KEY = PREF_KEY

        @JvmField
        var AD_STATE = 0

        /** What the host shows around the page: 1 basic mode, 2 advanced, 3 advanced and logged in. */
        var webMode = 1
        /**
         * A read-only view of webMode.
         */
        val mode: Int get() = webMode

        /** Copy of the stored THEME_MODE (0 light, 1 dark). */
        var themeMode = 0
        val isDarkMode: Boolean get() = themeMode == 1
        /**
         * Both this and logoutEnabled return isDarkMode, so they change together with themeMode.
         */
        val unselectedStyle: Boolean get() = isDarkMode
        val logoutEnabled: Boolean get() = isDarkMode

        /** WEB_MODE 0 is advanced, 1 basic; the shared state is the main screen's. */
        val isAdvancedMode: Boolean get() = UltraMainActivity.modeStateHolder.start == 0

        /**
         * Shared by all instances and reassigned by each onCreateView, so a later fragment's
         * inflation replaces it. Reading it before any onCreateView throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var menuView: View

        /** The web menu's content; every call returns the view the fragment inflated. */
        fun createMenuView(): View = menuView

        /** Label of each account key; key numbers are one behind the labels. */
        fun defaultNameRes(key: String): Int = when (key) {
            "Account1" -> R.string.account2
            "Account2" -> R.string.account3
            "Account3" -> R.string.account4
            "Account4" -> R.string.account5
            "Account5" -> R.string.account6
            else -> R.string.account1
        }

        /** The stored row of an account, inserted when missing, so later updates have a row. */
        fun findOrCreateAccount(key: String, defaultName: String): AccountInfo {
            // When several rows share the key the first one is used; with none, a new row is saved
            // so callers can update it.
            return LitePal.where("key = ?", key).find(AccountInfo::class.java)?.firstOrNull()
                ?: AccountInfo().also {
                    it.key = key
                    it.defaultAccountName = defaultName
                    it.save()
                }
        }

        /** The account screen's intent, with the extras AbsMultiAccountActivity reads. */
        fun accountIntent(context: Context, cls: Class<out Activity>, userInfo: UserInfo): Intent {
            // The ad extra carries defaultAdInfo's last interstitial show time together with true.
            val intent = Intent(context, cls)
            intent.putExtra("USERINFO", userInfo)
            intent.putExtra(
                "AD_EXTRA_INFO",
                AdExtraInfo(InterstitialAdHelper.defaultAdInfo.lastShowAdInTimeMs, true)
            )
            return intent
        }
    }

    /**
     * Set in onCreateView; reading it before then throws, so view work starts in onViewCreated or
     * later.
     */
    lateinit var mBinding: FragmentWebBinding
    lateinit var mViewModel: WebChatViewModel
    lateinit var mSoftHideKeyBoardUtil: SoftHideKeyBoardUtil
    /**
     * Null before initWeb and after onDestroyView; callers reach the container through safe calls.
     */
    var webContainer: VelraBexContainer? = null
    /**
     * Walks the AgentWeb chain and yields null if the container or any link in the chain is
     * missing.
     */
    val webView: WebView? get() = webContainer?.agentWeb?.webCreator?.webView
    /**
     * This is the fragment's lifecycle scope, not the view's, so coroutines launched here can
     * outlive the view until the fragment is destroyed.
     */
    val fragmentScope: CoroutineScope get() = lifecycleScope

    var modeDialog: android.app.Dialog? = null
    var popupWindow: PopupWindow? = null
    var messenger: Messenger? = null
    /**
     * Stops the handler's progress loop and makes setLoading's finish branch run once per load.
     */
    var isPageLoaded = false
    var darkMode = false
    var keyboardShown = false
    var deferred = false
    var pending = false

    @JvmField
    var autoRotate = false

    @JvmField
    var showDownloadDialog = true

    private var userInfo: UserInfo? = null
    /**
     * Holds the request between startDownload and startFirstDownload, and is cleared once used so
     * the same request is not downloaded twice.
     */
    private var pendingDownload: DownloadRequest? = null
    /**
     * Records bindService's result so onDestroyView unbinds only a connection that was actually
     * bound.
     */
    private var serviceBound = false

    // The stored full-screen flag takes effect at once, whichever control writes it: the top bar's
    // button, the menu entry (ClickHandler) or the exit bar (WebFragmentClickListener).
    private val fullscreenListener = SharedPreferences.OnSharedPreferenceChangeListener { prefs, key ->
        if (key == PREF_KEY) setFullscreenState(prefs.getBoolean(key, false))
    }
    /**
     * In the main process there is no UserInfo, so the main account's key "Account", as used in
     * accountLabels, is the fallback.
     */
    private val accountKey: String get() = userInfo?.key ?: "Account"

    /**
     * False while there is no container.
     */
    val isLoggedIn: Boolean get() = webContainer?.loggedIn == true

    /** Message 6 moves the loading bar on until the page reports it has loaded. */
    val handler = object : Handler(Looper.getMainLooper()) {
        // Each message 6 adds 5 and resends itself after 200 ms until the page loads. From 0 the
        // bar reaches 90 after 18 ticks, about 3.6 s, and then holds until setLoading sets 100.
        // Other message codes are ignored.
        override fun handleMessage(msg: Message) {
            if (msg.what == 6 && !isPageLoaded) {
                val bar = mBinding.progressBar
                if (bar.progress < 90) bar.progress = bar.progress + 5
                sendEmptyMessageDelayed(6, 200)
            }
        }
    }

    /**
     * messenger stays null until the service connects; onLoggedIn sends through a safe call, so a
     * login reported before then sends nothing.
     */
    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            messenger = Messenger(service)
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            messenger = null
        }
    }

    /** Set by an account screen before the fragment is added. */
    fun updateUserInfo(userInfo: UserInfo?) {
        // Kept for initWeb and, if the container already exists, passed to it at once.
        this.userInfo = userInfo
        webContainer?.userInfo = userInfo
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the fragment, so the model survives view recreation while the fragment lives.
        mViewModel = ViewModelProvider(this).get(WebChatViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentWebBinding.inflate(inflater)
        // Inflated without a parent and stored in the shared companion field that createMenuView
        // returns.
        menuView = inflater.inflate(R.layout.layout_web_more, null)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // themeMode must be read first because isDarkMode on the next line derives from it.
        themeMode = PrefsHelper.getInt(context, 0, "THEME_MODE")
        darkMode = isDarkMode
        initWeb()
        initListeners()
        mSoftHideKeyBoardUtil = SoftHideKeyBoardUtil(view)
        view.viewTreeObserver.addOnGlobalLayoutListener(mSoftHideKeyBoardUtil)
        // The stored flag is applied now because the listener only hears later changes.
        setFullscreenState(PrefsHelper.getBoolean(context, PREF_KEY, false))
        // SharedPreferences keeps its listeners weakly, and holding this one in a field keeps it
        // registered until onDestroyView unregisters it.
        PrefsHelper.prefs(context).registerOnSharedPreferenceChangeListener(fullscreenListener)

        val themeListener = WebLoginStateListener(this)
        // Seeding the LiveData with the stored theme makes the observer's first delivery match it.
        mViewModel.darkModeLiveData.value = darkMode
        // Each delivery keeps the darkMode field and the companion themeMode (1 dark, 0 light) in
        // step, tells the status bar, and recomputes webMode so hosts receive the new tint flag.
        mViewModel.darkModeLiveData.observe(viewLifecycleOwner) { dark ->
            themeListener(dark)
            darkMode = dark
            themeMode = if (dark) 1 else 0
            (activity as? StateListener)?.setStatusBarSelected(dark)
            updateWebMode()
        }

        // Runs InitViewCoroutine for this fragment off the main thread.
        lifecycleScope.launch(Dispatchers.IO) { InitViewCoroutine(this@WebFragment, null).invokeSuspend(Unit) }
        // A UserInfo means an account screen: the add-account card is hidden and the main-process
        // service is bound so logins can be reported.
        if (userInfo != null) {
            mBinding.clAddAccount.visibility = View.GONE
            val context = requireContext()
            serviceBound = context.bindService(
                Intent(context, MainProcessService::class.java), serviceConnection, Context.BIND_AUTO_CREATE
            )
        }
        CheckAdvancedModeTask(this).run()
        updateWebMode()
    }

    /** Builds the page: the container holds the web view, its clients and the "parser" bridge. */
    private fun initWeb() {
        val context = requireContext()
        // The container reads its mode from the main screen's shared state holder and calls this
        // fragment back as its controller.
        val container = VelraBexContainer(context, this, ModeSource(UltraMainActivity.modeStateHolder))
        container.userInfo = userInfo
        val bridgeWebView = BridgeWebView(context)
        bridgeWebView.settings.javaScriptEnabled = true
        bridgeWebView.settings.domStorageEnabled = true
        // Exposes the container object to the page's scripts under the name parser.
        bridgeWebView.addJavascriptInterface(container, "parser")
        container.mWebView = bridgeWebView
        // Downloads the page hands on are saved by the blob downloader and reported to the page.
        container.mDownloader = BlobDownloader(bridgeWebView)
        // The view model gets the downloader as webSettings, and the shared container instance,
        // now pointed at this bridge view, as webSession.
        mViewModel.webSettings = container.mDownloader
        mViewModel.webSession = VelraBexContainer.sharedInstance.also { it.webView = bridgeWebView }
        // A file the page offers (a chat file's blob: link) is handed on with its headers.
        bridgeWebView.setDownloadListener { url, _, disposition, mimeType, _ ->
            container.currentUrl = url
            container.processHeader(mimeType, disposition)
        }
        // Index 0 places the container beneath layoutW's other children, so loading and guide
        // views draw over it.
        mBinding.layoutW.addView(container, 0, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        webContainer = container
        // This coroutine runs on IO at the same time as the AgentWeb setup below, so its work is
        // not ordered with the first load.
        lifecycleScope.launch(Dispatchers.IO) { WebContainerInitCoroutine(container, null).invokeSuspend(Unit) }
        // AgentWeb is given the same bridge view and the container's clients; go starts loading
        // HOME_URL, which produces the setLoading callbacks.
        container.agentWeb = AgentWeb.with(this)
            .setAgentWebParent(container, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            .setWebChromeClient(container.chromeClient)
            .setWebViewClient(container.webViewClient)
            .setWebView(bridgeWebView)
            .createAgentWeb()
            .ready()
            .go(HOME_URL)
    }

    private fun initListeners() {
        // Each listener object holds the fragment and a type code, and one class dispatches on
        // that code.
        mBinding.checkBox.setOnClickListener(WebFragmentClickListener(this, WebFragmentClickListener.TYPE_KEYBOARD_CHANGED))
        mBinding.fullscreenBar.setOnClickListener(WebFragmentClickListener(this, WebFragmentClickListener.TYPE_HIDE_OVERLAY))
        mBinding.ivGuide.setOnClickListener(WebFragmentClickListener(this, WebFragmentClickListener.TYPE_SHOW_GUIDE))
        mBinding.ivRotate.setOnClickListener(WebFragmentToolbarClickListener(this, 0))
        mBinding.ivFullscreen.setOnClickListener(WebFragmentToolbarClickListener(this, 1))
        mBinding.ivMore.setOnClickListener(WebFragmentToolbarClickListener(this, 2))
        mBinding.ivDirectChat.setOnClickListener(WebFragmentToolbarClickListener(this, 4))
        mBinding.ivDocuments.setOnClickListener(WebFragmentMenuListener(this, WebFragmentMenuListener.TYPE_DOCUMENTS))
        mBinding.ivExit.setOnClickListener(WebFragmentMenuListener(this, WebFragmentMenuListener.TYPE_EXIT))
        mBinding.ivStatusSaver.setOnClickListener(WebFragmentMenuListener(this, 3))
        mBinding.ivDownloadStatus.setOnClickListener(WebFragmentActionListener(this, 0))
        mBinding.ivSavedFiles.setOnClickListener(WebFragmentActionListener(this, 1))
        mBinding.ivReferral.setOnClickListener(WebFragmentTopBarListener(this, WebFragmentTopBarListener.TYPE_MENU_PANEL))
        mBinding.ivSearch.setOnClickListener(WebFragmentMenuListener(this, WebFragmentMenuListener.TYPE_SEARCH))
        // The listeners' other types open the page now shown in another app, or the referral from the web home.
        mBinding.ivOpenLink.setOnClickListener(WebFragmentClickListener(this, 3))
        mBinding.ivOpenSecondary.setOnClickListener(WebFragmentTopBarListener(this, 1))
        mBinding.ivReferralHome.setOnClickListener(WebFragmentActionListener(this, 3))
        // Cards 2..6 open Account1..Account5; card 1 is this process' own account.
        val openers = listOf<suspend (WebFragment) -> Unit>(::openAccount1, ::openAccount2, ::openAccount3, ::openAccount4, ::openAccount5)
        val cards = listOf(mBinding.clAccount2, mBinding.clAccount3, mBinding.clAccount4, mBinding.clAccount5, mBinding.clAccount6)
        cards.forEachIndexed { i, card ->
            card.setOnClickListener { lifecycleScope.launch(Dispatchers.Main) { openers[i](this@WebFragment) } }
        }
        // Add opens the next account; its count grows when that account logs in.
        mBinding.clAddAccount.setOnClickListener {
            lifecycleScope.launch(Dispatchers.Main) {
                // The count is read on IO with a default of 1. A count of 1 opens Account1 and 5
                // opens Account5; any count outside 1..5 does nothing.
                val count = withContext(Dispatchers.IO) { PrefsHelper.getInt(context, 1, "account_count") }
                if (count in 1..5) openers[count - 1](this@WebFragment)
            }
        }
        // Each label opens a rename dialog for its own key.
        accountLabels().forEach { (key, label) -> label.setOnClickListener { showRenameDialog(key, label) } }
    }

    /**
     * Index 0 is the main account; markAccountSelected relies on this order matching its card
     * list.
     */
    private fun accountLabels(): List<Pair<String, TextView>> = listOf(
        "Account" to mBinding.tvAccount, "Account1" to mBinding.tvAccount1, "Account2" to mBinding.tvAccount2,
        "Account3" to mBinding.tvAccount3, "Account4" to mBinding.tvAccount4, "Account5" to mBinding.tvAccount5
    )

    private fun showRenameDialog(key: String, label: TextView) {
        val dialog = UserRenameDialog(requireContext())
        // The dialog starts from the name currently shown, and WebFragmentUrlListener receives the
        // key to rename.
        dialog.initialText = label.text.toString()
        dialog.listener = WebFragmentUrlListener(this, key)
        dialog.setOnDismissListener(DismissHandler(this, 1))
        keyboardShown = true
        // Resizing is paused before show so the dialog's own keyboard does not resize the page
        // underneath.
        mSoftHideKeyBoardUtil.isHideEnabled = false
        dialog.show()
    }

    override fun onResume() {
        super.onResume()
        // Without a container there is nothing to resume.
        if (webContainer == null) return
        OpenWebTask(this).run()
        // The main account's screen shows a card per account; an account that logged in meanwhile adds one.
        if (userInfo == null) lifecycleScope.launch(Dispatchers.Main) { DealAccountShowTask(this@WebFragment).run() }
    }

    override fun onDestroyView() {
        // The listener is unregistered and the handler's pending messages and runnables removed,
        // including the progress loop, so none touch the destroyed binding.
        PrefsHelper.prefs(context).unregisterOnSharedPreferenceChangeListener(fullscreenListener)
        handler.removeCallbacksAndMessages(null)
        popupWindow?.dismiss()
        modeDialog?.dismiss()
        if (serviceBound) {
            requireContext().unbindService(serviceConnection)
            serviceBound = false
        }
        // Destroying the web view and then dropping the container makes isLoggedIn false and turns
        // later container calls into no-ops.
        webView?.destroy()
        webContainer = null
        super.onDestroyView()
    }

    // ---- accounts ----

    /** Makes sure the account's row exists and shows its name on its card. */
    suspend fun resetAccount(key: String) {
        // key must be one of the six in accountLabels; otherwise first throws
        // NoSuchElementException.
        val defaultName = getString(defaultNameRes(key))
        val info = withContext(Dispatchers.IO) { findOrCreateAccount(key, defaultName) }
        val label = accountLabels().first { it.first == key }.second
        // An empty stored name shows the default label.
        label.text = info.accountName.ifEmpty { defaultName }
    }

    fun markAccountSelected(key: String) {
        val cards = listOf(
            mBinding.clAccount1, mBinding.clAccount2, mBinding.clAccount3,
            mBinding.clAccount4, mBinding.clAccount5, mBinding.clAccount6
        )
        // For example, "Account2" gives index 2 and selects clAccount3; an unknown key gives -1
        // and deselects every card.
        val index = accountLabels().indexOfFirst { it.first == key }
        cards.forEachIndexed { i, card -> card.isSelected = i == index }
    }

    /**
     * GetWebUserInfoTask runs on IO, and the caller resumes with its result.
     */
    suspend fun loadAccountInfo(key: String): UserInfo =
        withContext(Dispatchers.IO) { GetWebUserInfoTask(key, this@WebFragment).run() }

    fun startAccountActivity(cls: Class<out Activity>, userInfo: UserInfo) {
        startActivity(accountIntent(requireContext(), cls, userInfo))
    }

    // ---- controller of the container (called from page callbacks, so views are posted) ----

    fun setLoading(loading: Boolean) {
        // Container callbacks may arrive off the main thread, so the work is posted, and it is
        // skipped once the view is gone.
        handler.post {
            if (view == null) return@post
            // Starting a load resets the bar to 0 and shows the loading overlay; removing pending
            // 6s first keeps only one progress loop running.
            if (loading) {
                isPageLoaded = false
                mBinding.progressBar.progress = 0
                mBinding.contentLayout.visibility = View.VISIBLE
                handler.removeMessages(6)
                handler.sendEmptyMessage(6)
            } else if (!isPageLoaded) {
                isPageLoaded = true
                handler.removeMessages(6)
                mBinding.progressBar.progress = 100
                mBinding.contentLayout.visibility = View.GONE
                (activity as? FinishListener)?.onWebReady()
                // An account screen reports its page (the login code) to the main process.
                if (userInfo != null) handler.post(WebFragmentTask(this, 1))
            }
        }
    }

    fun getHostContext(): Context = requireContext()

    fun getHostActivity(): Activity = requireActivity()

    fun getFileChooserHost(): Fragment = this

    /**
     * Reads the darkMode field, unlike the companion isDarkMode, which reads themeMode; the
     * LiveData observer keeps the two in step.
     */
    fun isDarkMode(): Boolean = darkMode

    /** The advanced page script comes with the current script version; the others are not shipped. */
    fun getHomeScript(): String? =
        if (isAdvancedMode) JsVersionRepository.currentVersion()?.jsSnippets?.ifEmpty { null } else null

    fun getPageScript(): String? = null

    fun getCaptureScript(): String? = null

    /**
     * The mode is recomputed in every process; the main account stops after that because it has no
     * UserInfo.
     */
    fun onLoggedIn() {
        handler.post {
            updateWebMode()
            val info = userInfo ?: return@post
            info.markLoggedIn()
            val defaultName = getString(defaultNameRes(info.key))
            lifecycleScope.launch(Dispatchers.IO) {
                // The row is created if missing so hasLogin can be saved on it.
                val row = findOrCreateAccount(info.key, defaultName)
                row.hasLogin = true
                row.save()
            }
            // Message code 8 carries the logged-in UserInfo to the main process; without a
            // connected messenger nothing is sent, and a RemoteException is only printed.
            val message = Message.obtain(null, 8)
            message.data = Bundle().apply { putParcelable("USERINFO", info) }
            try {
                messenger?.send(message)
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
        }
    }

    fun onLogout() {
        handler.post {
            // The key is read inside the posted block, so it reflects the UserInfo at that moment.
            val key = accountKey
            lifecycleScope.launch(Dispatchers.IO) {
                // Unlike onLoggedIn, this updates only an existing row and never creates one.
                LitePal.where("key = ?", key).find(AccountInfo::class.java)?.firstOrNull()?.let {
                    it.hasLogin = false
                    it.avatarPath = ""
                    it.save()
                }
            }
            webContainer?.handlePostLogout()
            updateWebMode()
        }
    }

    /** True when the permission is held; otherwise asks the user with that request code. */
    fun requestPermission(requestCode: Int, permission: String): Boolean {
        // Returns true at once when the permission is held; otherwise the request starts, false is
        // returned, and the answer arrives in onRequestPermissionsResult with the same code.
        if (ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED) {
            return true
        }
        requestPermissions(arrayOf(permission), requestCode)
        return false
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result is checked, and an empty array, as from a cancelled request,
        // counts as denied.
        val granted = grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
        webContainer?.handlePermissionResult(requestCode, granted)
    }

    fun startDownload(request: DownloadRequest) {
        pendingDownload = request
        // After the first download, later requests go straight to download on the lifecycle scope.
        if (showDownloadDialog) startFirstDownload() else lifecycleScope.launch { download(mViewModel, request) }
    }

    /** The first download also records that its prompt is done. */
    fun startFirstDownload() {
        // The flag flips and the preference is written even when nothing is pending, in which case
        // the method returns afterwards.
        showDownloadDialog = false
        PrefsHelper.putBoolean(context, "HAS_SHOW_DOWNLOAD_DIALOG", false)
        val request = pendingDownload ?: return
        pendingDownload = null
        lifecycleScope.launch { download(mViewModel, request) }
    }

    /** Code 1 answers the page's file chooser; 0 and 4 come back from the file manager. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1 -> {
                // parseResult gives null on cancel. The callback is answered once and then
                // cleared, as WebView expects, so the page can open another chooser.
                webContainer?.fileChooserCallback?.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data))
                webContainer?.fileChooserCallback = null
                // The sharing flag is reset under a lock on ShareState's class.
                synchronized(ShareState::class.java) { ShareState.isSharing = false }
            }
            // A result of 1 selects sensor rotation and 2 locks it; any other result code leaves
            // rotation unchanged.
            0, 4 -> if (resultCode == 1 || resultCode == 2) {
                autoRotate = resultCode == 1
                applyRotation()
            }
        }
    }

    // ---- web mode ----

    private fun updateWebMode() {
        // Basic mode gives 1 whether or not the page is logged in; advanced gives 3 when logged in
        // and 2 otherwise. The activity may implement both host interfaces or neither.
        webMode = if (!isAdvancedMode) 1 else if (isLoggedIn) 3 else 2
        val host = activity
        (host as? WebModeHost)?.updateBottomBar()
        (host as? WebModeHost)?.updateStatusBarColor(darkMode)
        (host as? WebModeListener)?.updateBottomAd()
        (host as? WebModeListener)?.applyStatusBarTint(darkMode)
    }

    /** Reloads the page in mode 0 (advanced) or 1 (basic). */
    fun switchWebMode(webMode: Int) {
        // The shared holder is written first so that isAdvancedMode in updateWebMode reads the new
        // value.
        UltraMainActivity.modeStateHolder.start = webMode
        PrefsHelper.putInt(context, webMode, "WEB_MODE")
        updateWebMode()
        webContainer?.handlePostLogout()
    }

    fun setWebMode(webMode: Int) = switchWebMode(webMode)

    fun setViewMode(webMode: Int) = switchWebMode(webMode)

    // ---- screen actions ----

    fun handleBackPress() {
        // The checks run in priority order: an open menu popup closes, then a visible guide
        // returns to the page, then web history goes back, and only then does the activity finish.
        val web = webView
        when {
            popupWindow?.isShowing == true -> hideOverlay()
            mBinding.scrollView.visibility == View.VISIBLE -> setWebVisible(true)
            web != null && web.canGoBack() -> web.goBack()
            else -> activity?.finish()
        }
    }

    fun goBack() = handleBackPress()

    fun onBackPressed() = handleBackPress()

    fun currentUrl(): String = webView?.url ?: HOME_URL

    // The bars follow through fullscreenListener.
    fun toggleFullscreen() {
        // The stored flag is inverted and written back; fullscreenListener then updates the views.
        val fullscreen = !PrefsHelper.getBoolean(context, PREF_KEY, false)
        mViewModel.setFullscreen(fullscreen)
        PrefsHelper.putBoolean(context, PREF_KEY, fullscreen)
    }

    fun setFullscreenState(fullscreen: Boolean) {
        // The regular bars and the exit bar always take opposite visibility.
        val bars = if (fullscreen) View.GONE else View.VISIBLE
        val exit = if (fullscreen) View.VISIBLE else View.GONE
        mBinding.toolbarLayout.visibility = bars
        mBinding.normalLayout.visibility = bars
        mBinding.fullscreenBar.visibility = exit
        mBinding.fullscreenImage.visibility = exit
        (activity as? StateListener)?.setStatusBarVisible(!fullscreen)
    }

    /** Turns the rotation lock on or off. */
    fun toggleRotation() {
        autoRotate = !autoRotate
        applyRotation()
    }

    private fun applyRotation() {
        // SCREEN_ORIENTATION_LOCKED keeps whatever orientation is current when it is applied.
        activity?.requestedOrientation =
            if (autoRotate) ActivityInfo.SCREEN_ORIENTATION_SENSOR else ActivityInfo.SCREEN_ORIENTATION_LOCKED
    }

    fun openDirectChat() = hideOverlay()

    fun launch(callback: OnBackCallback) = callback.launchWeb()

    fun startLauncher(callback: OnBackCallback) = callback.launchWeb()

    /**
     * Passes 4 to the file manager, and does nothing when the activity is not a WebFragmentHost.
     */
    fun openDocuments() {
        (activity as? WebFragmentHost)?.openFileManager(4)
    }

    /** Search runs in the page: the menu closes and the page takes the keyboard. */
    fun toggleSearch(show: Boolean) {
        hideOverlay()
        webContainer?.setWebViewFocus(show)
    }

    fun hideOverlay() {
        // Clearing the field after dismiss keeps handleBackPress from treating a closed popup as
        // open.
        popupWindow?.dismiss()
        popupWindow = null
    }

    fun resetLoad() = WebFragmentTask(this, 0).run()

    fun onActionButtonClick() {
        // Reloads the current page; nothing happens without a web view.
        webView?.reload()
    }

    fun shouldUseStatusSuit(): Boolean = isLoggedIn

    fun updateKeyboard(enabled: Boolean) {
        val container = webContainer ?: return
        // The lock state is stored on the container before focus changes.
        container.mKeyboardEnableStateFromLock = enabled
        container.setWebViewFocus(enabled)
    }

    /** The guide page replaces the web page until the menu's use-guide entry brings it back. */
    fun showGuide() = setWebVisible(false)

    fun setWebVisible(visible: Boolean) {
        // The guide's scroll view and the web container always take opposite visibility, and the
        // view model marks a reload pending while the page is hidden.
        mBinding.scrollView.visibility = if (visible) View.GONE else View.VISIBLE
        webContainer?.visibility = if (visible) View.VISIBLE else View.GONE
        mViewModel.pendingReload = !visible
    }

    fun showWelcomeDialog(landscape: Boolean) = showGuide()

    fun enableDarkMode() {
        // changeThemeStyle takes false for dark and true for light, along with the shared menu
        // view and this binding.
        darkMode = true
        mViewModel.changeThemeStyle(false, createMenuView(), mBinding)
    }

    fun disableDarkMode() {
        darkMode = false
        mViewModel.changeThemeStyle(true, createMenuView(), mBinding)
    }

    fun showRateDialog(landscape: Boolean) {
        RateDialog(object : RateDialog.RateDialogListener {
            override fun onPrimaryAction() {
                // The rated flag is stored in the model and in preferences before the store page,
                // built from this package's name, is opened.
                mViewModel.hasRated = true
                PrefsHelper.putBoolean(context, "RATE_DIALOG_HAS_RATED", true)
                LinkOpener.openLink("https://play.google.com/store/apps/details?id=" + requireContext().packageName)
            }

            override fun onSecondaryAction() {
                LinkOpener.openFeedback(requireContext())
            }

            override fun onDismissed() {}
        }).show(childFragmentManager, "RateDialog")
    }

    /** A click on the web ad in state 3 shows a full-screen ad. */
    fun showAd(show: Boolean, animate: Boolean) {
        // Nothing happens without an activity or when show is false; animate is not used.
        val host = activity ?: return
        if (show) InterstitialAdHelper.showInterstitial(host)
    }
}
