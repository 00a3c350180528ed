/*
 * Sets up the application process at startup and stores itself as the process-wide singleton.
 * Secondary processes get their own WebView data directory. onCreate then builds the ad SDK
 * settings, fills any missing section with defaults, and hands them to SdkManager. It starts
 * background config tasks and either loads or preloads the app-open ad, then registers
 * update-check listeners. In the main process it also initializes Umeng analytics. Finally it
 * advances capped launch counters in preferences and reports which kind of speech recognition
 * support the device has.
 */
package com.velrabex.whatsappweb.scanner.dualapp

import adconfig.AppOpenSettings
import formats.NativeConfig
import app.ads.state.AdStateHolder
import analytics.AnalyticsTracker
import analytics.AppOpenAnalytics
import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Process
import android.speech.RecognizerIntent
import android.webkit.WebView
import androidx.multidex.MultiDex
import formats.AppOpenConfig
import appopen.AppOpenFlow
import app.ads.fullscreen.AdRequestState
import base.BaseApplication
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.whatscan.web.scanner.dual.app.velrabex.R
import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.SplashActivity
import common.CommonUtils
import executor.TaskExecutor
import placement.AdPlacements
import core.LazyUtils
import crypto.Decryptor
import util.FancyFontUtil
import handlers.AppOpenCallback
import handlers.DefaultUpdateDialog
import interstitial.InterstitialConfig
import jobs.ConfigTask
import refresh.RefreshEntry
import refresh.RefreshMode
import app.ads.RefreshPolicy
import rewarded.RewardedConfig
import app.sdk.core.AppOpenLifecycleObserver
import app.sdk.core.AppOpenPreloadListener
import app.sdk.core.SdkConfig
import app.sdk.core.SdkManager
import startup.LibInitializer
import config.AppPaths
import analytics.AnalyticsLogger
import storage.SharedPrefsHolder
import app.web.TaskRunnable
import analytics.AnalyticsConfig
import app.update.ActivityResumeListener
import app.update.UpdateChecker
import app.update.UpdateResetTask
import app.update.UpdateDialogHolder
import utils.NetworkHelper
import prefs.PrefsHelper

class WhatsAppWebApplication : BaseApplication(), appbase.AppConfig {

    /**
     * sInstance is lateinit and is assigned at the very start of onCreate, so reading it through
     * any accessor before that throws UninitializedPropertyAccessException.
     */
    companion object {
        /**
         * The warning is suppressed because the stored object is the Application itself, which
         * lives as long as the process.
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var sInstance: WhatsAppWebApplication
        var initialized = false

        // The other names callers use for sInstance
        val instance get() = sInstance
        /**
         * The `instance` property already compiles to a JVM getInstance() method, so this function
         * needs a different JVM name to avoid a signature clash; Java callers see it as
         * instanceOf().
         */
        @JvmName("instanceOf") fun getInstance() = sInstance
        fun appContext() = sInstance
        fun getContext() = sInstance
    }

    object InstanceHolder { @JvmStatic fun getInstance() = sInstance }
    object ContextHolder { fun getInstance() = sInstance }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // MultiDex must be installed here, before onCreate, so classes in secondary dex files can
        // be loaded by any later code.
        MultiDex.install(this)
    }

    override fun onCreate() {
        // Assigned before super.onCreate and every library call below, so anything they reach can
        // already read the singleton.
        sInstance = this@WhatsAppWebApplication

        // Secondary processes need their own WebView data directory
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Application.getProcessName exists only from API 28, hence the version check; a
            // process whose name differs from the package name is a secondary process.
            if (packageName != Application.getProcessName()) {
                LibInitializer.init(this@WhatsAppWebApplication)
                // Android does not let two processes share one WebView data directory, and the
                // suffix must be set before any WebView is created in this process.
                WebView.setDataDirectorySuffix(Application.getProcessName())
            }
        }

        // The process name is captured once here and compared with the package name later to
        // decide whether Umeng is initialized.
        val processName = this.currentProcessName()
        super.onCreate()

        // The update dialog, task and listener are bundled into one state object and set as the
        // session of the shared UpdateChecker; the same UpdateChecker instance is later handed to
        // the resume and reset listeners.
        val holder = UpdateDialogHolder(
            UpdateDialogHolder.UpdateState().apply {
                dialog = DefaultUpdateDialog()
                task = LazyUtils()
                listener = CommonUtils()
            }
        )
        UpdateChecker.instance.session = holder

        val settings = SdkConfig.Settings2().apply {
            bannerConfig = AdRequestState().apply {
                request = AdPlacements.BANNER_ID
                mode = 1
            }
            interstitialConfig = InterstitialConfig().apply {
                adSlot = AdPlacements.INTERSTITIAL_ID
                // Removing and then adding leaves SplashActivity in excludedActivities exactly
                // once, whether or not it was already there.
                excludedActivities.removeAll(setOf(SplashActivity::class.java))
                excludedActivities.addAll(setOf(SplashActivity::class.java))
            }
            retryCount = 5000
            appOpenConfig = AppOpenConfig().apply {
                enableKey = "OpenAd_Switch"
                placement = AdPlacements.APP_OPEN_ID
                callback = AppOpenCallback()
                analytics = AppOpenAnalytics()
                excludedActivities.removeAll(setOf(SplashActivity::class.java))
                excludedActivities.addAll(setOf(SplashActivity::class.java))
                // The loading-animation and black-background layouts and the translucent
                // full-screen theme are the app-open ad's presentation resources; timeoutMillis is
                // one second.
                animationRes = R.layout.layout_ad_fullscreen_loading_animation
                backgroundRes = R.layout.layout_ad_fullscreen_black_background
                timeoutMillis = 1000L
                themeId = android.R.style.Theme_Translucent_NoTitleBar_Fullscreen
            }
            // Two refresh entries are registered, one for the primary placement and one for the
            // secondary, and the policy is switched on.
            splashConfig = RefreshPolicy().apply {
                entries.addAll(
                    arrayOf(
                        RefreshEntry(
                            AdPlacements.REFRESH_PLACEMENT_PRIMARY,
                            RefreshMode.PRIMARY
                        ),
                        RefreshEntry(
                            AdPlacements.REFRESH_PLACEMENT_SECONDARY,
                            RefreshMode.SECONDARY
                        )
                    )
                )
                active = true
            }
            backoffFactor = 0.3f
            debugEnabled = false
        }
        // Fill in defaults for any configuration left unset
        if (settings.interstitialConfig == null) {
            settings.interstitialConfig = InterstitialConfig()
        }
        if (settings.bannerConfig == null) {
            settings.bannerConfig = AdRequestState()
        }
        if (settings.appOpenConfig == null) {
            settings.appOpenConfig = AppOpenConfig()
        }
        if (settings.appOpenSettings == null) {
            settings.appOpenSettings = AppOpenSettings()
        }
        if (settings.nativeConfig == null) {
            settings.nativeConfig = NativeConfig()
        }
        if (settings.splashConfig == null) {
            settings.splashConfig = RefreshPolicy()
        }
        if (settings.rewardedConfig == null) {
            settings.rewardedConfig = RewardedConfig()
        }
        if (settings.analyticsConfig == null) {
            settings.analyticsConfig = AnalyticsConfig()
        }
        // A negative retry count falls back to 3000.
        if (settings.retryCount < 0) {
            Decryptor.decrypt(byteArrayOf(), byteArrayOf())
            settings.retryCount = 3000
        }
        // Built only after the defaults are filled, so the SdkConfig handed to the manager carries
        // no null sections.
        val sdkConfig = SdkConfig(settings)

        val manager = SdkManager.instance
        // initStarted is cleared before the manager is wired up; requestConfig is this
        // application, which implements appbase.AppConfig.
        manager.initStarted.set(false)
        manager.requestConfig = this@WhatsAppWebApplication
        manager.sdkConfig = sdkConfig
        val lifecycleRegistered = manager.lifecycleRegistered
        // getAndSet returns the previous value while setting the flag to true, so an
        // AppOpenLifecycleObserver is queued only if no earlier caller had set it; for example,
        // false on first use queues one observer and leaves the flag true.
        val alreadyRegistered = lifecycleRegistered.getAndSet(true)
        // tasks is the base class's pendingTasks collection; the observer and update listeners
        // below are added to it.
        val tasks = pendingTasks
        if (!alreadyRegistered) {
            tasks.add(
                AppOpenLifecycleObserver()
            )
        }
        manager.requireSettings()
        if (!lifecycleRegistered.getAndSet(true)) {
            tasks.add(
                AppOpenLifecycleObserver()
            )
        }
        // Both tasks run on TaskExecutor's background executor, so onCreate continues without
        // waiting for them.
        TaskExecutor.getInstance().executor.execute(TaskRunnable(1, manager, this@WhatsAppWebApplication))
        manager.requireSettings()
        TaskExecutor.getInstance().executor.execute(ConfigTask(29, manager, this@WhatsAppWebApplication))
        val shouldPreload: Boolean
        // If the manager is already initialized, the app-open ad is loaded at once for the
        // configured placement; otherwise shouldPreload is true and initialization is started with
        // a preload listener.
        if (manager.initialized.get()) {
            AppOpenFlow.instance.load(this@WhatsAppWebApplication, manager.settings.appOpenConfig.placement)
            shouldPreload = false
        } else {
            shouldPreload = true
        }
        if (shouldPreload) {
            val callback = AppOpenPreloadListener(manager, null, this@WhatsAppWebApplication, 4)
            // The listener is stored on the manager and also passed to initialize, so the manager
            // can report back to it.
            manager.callback = callback
            val sdkSettings = manager.sdkConfig.settings
            if (sdkSettings != null) {
                // Initialization is attempted only when settings exist and either no network check
                // is required or a network is available; for example, with checkNetwork true and
                // the device offline, initialize is not called during this onCreate.
                if (!sdkSettings.checkNetwork || NetworkHelper.isAvailable(this@WhatsAppWebApplication)) {
                    manager.initialize(manager.requestConfig, null, callback)
                }
            }
        }

        LazyUtils.setup(this@WhatsAppWebApplication)
        // The update check runs again on each resume, and starts afresh once the app's last screen is gone
        tasks.add(ActivityResumeListener(UpdateChecker.instance))
        tasks.add(UpdateResetTask(UpdateChecker.instance))

        // In the default setup the main process is named after the package, so Umeng is
        // initialized only there; logging is turned off and AnalyticsLogger's context is set
        // before init, and page collection mode is applied after it.
        if (processName == packageName) {
            UMConfigure.setLogEnabled(false)
            AnalyticsLogger.enabled = false
            val mode = MobclickAgent.PageMode.AUTO
            AnalyticsLogger.context = this@WhatsAppWebApplication
            UMConfigure.init(
                this@WhatsAppWebApplication,
                if (AnalyticsLogger.enabled) "YOUR_UMENG_APP_KEY" else "",
                "",
                1,
                ""
            )
            MobclickAgent.setPageCollectionMode(mode)
        }

        // isMainProcess repeats the process-name comparison through currentProcessName.
        if (isMainProcess()) {
            // The web banner counter is advanced only for users whose EVER_LOGGED_INT flag is
            // true.
            if (
                PrefsHelper.getBoolean(
                    this@WhatsAppWebApplication,
                    "EVER_LOGGED_INT",
                    false
                )
            ) {
                // PrefsHelper is called with the default value before the key here, and putInt
                // takes the value before the key.
                AppPaths.webBannerCount = PrefsHelper.getInt(
                    this@WhatsAppWebApplication,
                    0,
                    "PREF_SHOW_WEB_BANNER_COUNT"
                )

                // A stored count in 0..2 is incremented and saved, so it stops at 3: 2 becomes 3
                // and is saved, while 3 is left as is; negative values are also left unchanged.
                if (
                    AppPaths.webBannerCount in 0..2
                ) {
                    AppPaths.webBannerCount = AppPaths.webBannerCount + 1
                    PrefsHelper.putInt(
                        this@WhatsAppWebApplication,
                        AppPaths.webBannerCount,
                        "PREF_SHOW_WEB_BANNER_COUNT"
                    )
                }
            }
            // The main-screen counter follows the same read, cap and save rule, but without the
            // login condition.
            AppPaths.mainNextCount = PrefsHelper.getInt(
                this@WhatsAppWebApplication,
                0,
                "PREF_SHOW_MAIN_2_NEXT_COUNT_1_4_0"
            )

            if (
                AppPaths.mainNextCount in 0..2
            ) {
                AppPaths.mainNextCount = AppPaths.mainNextCount + 1
                PrefsHelper.putInt(
                    this@WhatsAppWebApplication,
                    AppPaths.mainNextCount,
                    "PREF_SHOW_MAIN_2_NEXT_COUNT_1_4_0"
                )
            }

            // The ad launch counter uses the same cap of 3, counted once per main-process launch.
            AdStateHolder.pendingCount = PrefsHelper.getInt(
                this@WhatsAppWebApplication,
                0,
                "PREF_LAUNCH_TIME_FOR_2NEXT_AD"
            )

            if (
                AdStateHolder.pendingCount in 0..2
            ) {
                AdStateHolder.pendingCount = AdStateHolder.pendingCount + 1
                PrefsHelper.putInt(
                    this@WhatsAppWebApplication,
                    AdStateHolder.pendingCount,
                    "PREF_LAUNCH_TIME_FOR_2NEXT_AD"
                )
            }

            // Starting from an empty preference, launches store 1, then 2, then 3, so adReady
            // first becomes true on the third launch and stays true afterwards.
            AdStateHolder.adReady = AdStateHolder.pendingCount >= 3
        } else {
            // In non-main processes the preferences are read through SharedPrefsHolder, and only
            // the web banner counter is updated; init is called before each access to prefs.
            SharedPrefsHolder.init()

            val shared: SharedPreferences? = SharedPrefsHolder.prefs
            // A null preferences object counts as not logged in.
            if (
                shared?.getBoolean(
                    "EVER_LOGGED_INT",
                    false
                ) == true
            ) {
                SharedPrefsHolder.init()
                val countPrefs: SharedPreferences? = SharedPrefsHolder.prefs
                // A null preferences object yields a count of 0.
                AppPaths.webBannerCount = countPrefs?.getInt(
                    "PREF_SHOW_WEB_BANNER_COUNT",
                    0
                ) ?: 0

                if (
                    AppPaths.webBannerCount in 0..2
                ) {
                    AppPaths.webBannerCount = AppPaths.webBannerCount + 1
                    SharedPrefsHolder.init()
                    val editPrefs: SharedPreferences? = SharedPrefsHolder.prefs
                    // apply writes asynchronously, so the stored value may lag behind
                    // AppPaths.webBannerCount for a moment.
                    editPrefs?.edit()
                        ?.putInt("PREF_SHOW_WEB_BANNER_COUNT", AppPaths.webBannerCount)
                        ?.apply()
                }
            }
        }

        val list0 = FancyFontUtil.createList("")
        val list1 = FancyFontUtil.createList("")
        val list2 = FancyFontUtil.createList("")
        val list3 = FancyFontUtil.createList("")
        val list4 = FancyFontUtil.createList("")
        val list5 = FancyFontUtil.createList("")
        val list6 = FancyFontUtil.createList("")
        val list7 = FancyFontUtil.createList("")
        val list8 = FancyFontUtil.createList("")
        val list9 = FancyFontUtil.createList("")
        val list10 = FancyFontUtil.createList("")
        val list11 = FancyFontUtil.createList("")
        val list12 = FancyFontUtil.createList("")
        val list13 = FancyFontUtil.createList("")
        val list14 = FancyFontUtil.createList("")
        val list15 = FancyFontUtil.createList("")
        val list16 = FancyFontUtil.createList("")
        val list17 = FancyFontUtil.createList("")
        val list18 = FancyFontUtil.createList("")
        val list19 = FancyFontUtil.createList("")
        val list20 = FancyFontUtil.createList("")
        val list21 = FancyFontUtil.createList("")
        val list22 = FancyFontUtil.createList("")
        val list23 = FancyFontUtil.createList("")
        val list24 = FancyFontUtil.createList("")
        val list25 = FancyFontUtil.createList("")
        val list26 = FancyFontUtil.createList("")
        val list27 = FancyFontUtil.createList("")
        val list28 = FancyFontUtil.createList("")
        val list29 = FancyFontUtil.createList("")
        val list30 = FancyFontUtil.createList("")
        val list31 = FancyFontUtil.createList("")
        val list32 = FancyFontUtil.createList("")
        val list33 = FancyFontUtil.createList("")
        val list34 = FancyFontUtil.createList("")
        val list35 = FancyFontUtil.createList("")
        val list36 = FancyFontUtil.createList("")
        val list37 = FancyFontUtil.createList("")
        val list38 = FancyFontUtil.createList("")
        val list39 = FancyFontUtil.createList("")
        val list40 = FancyFontUtil.createList("")
        val list41 = FancyFontUtil.createList("")
        val list42 = FancyFontUtil.createList("")
        val list43 = FancyFontUtil.createList("")
        val list44 = FancyFontUtil.createList("")
        val list45 = FancyFontUtil.createList("")
        val list46 = FancyFontUtil.createList("")
        val list47 = FancyFontUtil.createList("")
        val list48 = FancyFontUtil.createList("")
        val list49 = FancyFontUtil.createList("")
        val list50 = FancyFontUtil.createList("")
        val list51 = FancyFontUtil.createList("")
        val fontMap = FancyFontUtil.fontMap
        fontMap.put(
            "",
            list0
        )
        fontMap.put(
            "",
            list2
        )
        fontMap.put(
            "",
            list4
        )
        fontMap.put(
            "",
            list6
        )
        fontMap.put(
            "",
            list8
        )
        fontMap.put(
            "",
            list10
        )
        fontMap.put(
            "",
            list12
        )
        fontMap.put(
            "",
            list14
        )
        fontMap.put(
            "",
            list16
        )
        fontMap.put(
            "",
            list18
        )
        fontMap.put(
            "",
            list20
        )
        fontMap.put(
            "",
            list22
        )
        fontMap.put(
            "",
            list24
        )
        fontMap.put(
            "",
            list26
        )
        fontMap.put(
            "",
            list28
        )
        fontMap.put(
            "",
            list30
        )
        fontMap.put(
            "",
            list32
        )
        fontMap.put(
            "",
            list34
        )
        fontMap.put(
            "",
            list36
        )
        fontMap.put(
            "",
            list38
        )
        fontMap.put(
            "",
            list40
        )
        fontMap.put(
            "",
            list42
        )
        fontMap.put(
            "",
            list44
        )
        fontMap.put(
            "",
            list46
        )
        fontMap.put(
            "",
            list48
        )
        fontMap.put(
            "",
            list50
        )
        fontMap.put(
            "",
            list1
        )
        fontMap.put(
            "",
            list3
        )
        fontMap.put(
            "",
            list5
        )
        fontMap.put(
            "",
            list7
        )
        fontMap.put(
            "",
            list9
        )
        fontMap.put(
            "",
            list11
        )
        fontMap.put(
            "",
            list13
        )
        fontMap.put(
            "",
            list15
        )
        fontMap.put(
            "",
            list17
        )
        fontMap.put(
            "",
            list19
        )
        fontMap.put(
            "",
            list21
        )
        fontMap.put(
            "",
            list23
        )
        fontMap.put(
            "",
            list25
        )
        fontMap.put(
            "",
            list27
        )
        fontMap.put(
            "",
            list29
        )
        fontMap.put(
            "",
            list31
        )
        fontMap.put(
            "",
            list33
        )
        fontMap.put(
            "",
            list35
        )
        fontMap.put(
            "",
            list37
        )
        fontMap.put(
            "",
            list39
        )
        fontMap.put(
            "",
            list41
        )
        fontMap.put(
            "",
            list43
        )
        fontMap.put(
            "",
            list45
        )
        fontMap.put(
            "",
            list47
        )
        fontMap.put(
            "",
            list49
        )
        fontMap.put(
            "",
            list51
        )
        fontMap.toString()

        // Report whether speech recognition is available and on which kind of device
        var useGoogle: Boolean
        // Speech support means some activity resolves ACTION_RECOGNIZE_SPEECH with the free-form
        // language model; no handler, or any exception during the lookup, counts as unsupported.
        try {
            val packageManager = this@WhatsAppWebApplication.packageManager
            val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            intent.putExtra(
                RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
            )
            useGoogle = intent.resolveActivity(packageManager) != null
        } catch (e: Exception) {
            useGoogle = false
        }
        if (useGoogle) {
            val manufacturer: String = Build.MANUFACTURER
            val model: String = Build.MODEL
            // The manufacturer must equal "Google" exactly, case included, and the model must
            // contain "Pixel"; exactly one of the three events is tracked per onCreate.
            if (manufacturer == "Google" && model.contains("Pixel")) {
                AnalyticsTracker.track("google")
            } else {
                AnalyticsTracker.track("others")
            }
        } else {
            AnalyticsTracker.track("not_support")
        }
    }

    /**
     * Returns true when this process's name equals the package name, including the case where the
     * lookup below falls back to the package name.
     */
    fun isMainProcess(): Boolean {
        return currentProcessName() == packageName
    }

    /**
     * The method scans the running app processes for an entry whose pid matches this process. If
     * the list is null or no entry matches, it returns the package name, so a failed lookup is
     * treated as the main process.
     */
    fun currentProcessName(): String {
        val activityManager = this@WhatsAppWebApplication.getSystemService(ACTIVITY_SERVICE) as ActivityManager
        if (activityManager.runningAppProcesses != null) {
            for (entry in activityManager.runningAppProcesses) {
                if (entry.pid == Process.myPid()) {
                    return entry.processName
                }
            }
        }
        return packageName
    }
}
