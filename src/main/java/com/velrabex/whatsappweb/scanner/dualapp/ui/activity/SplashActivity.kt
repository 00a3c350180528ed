/*
 * Shows a splash screen whose progress bar creeps toward 100 while the SDK gets ready, then hands
 * off to an upgrade check. initViews starts the progress loop, looks up the stored account off the
 * main thread and reports whether speech recognition resolves on this device. When the SDK calls
 * onSdkReady, ad slots are reset and loaded if the SDK has both a host and options, and the ready
 * callback is passed to a splash ad controller polled by a timeout task. Otherwise the ready
 * callback runs at once, filling the bar and requesting upgrade config.
 */
package com.velrabex.whatsappweb.scanner.dualapp.ui.activity

import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.speech.RecognizerIntent
import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import com.velrabex.whatsappweb.scanner.dualapp.WhatsAppWebApplication
import com.velrabex.whatsappweb.scanner.dualapp.base.BaseActivity
import com.velrabex.whatsappweb.scanner.dualapp.data.db.AccountInfo
import com.velrabex.whatsappweb.scanner.dualapp.databinding.ActivitySplashBinding
import crypto.Decryptor
import app.update.UpdateChecker
import app.update.UpdateSplashCallback
import app.update.UpgradeConfigManager
import org.litepal.LitePal
import app.upgrade.UpgradeListener
import app.sdk.core.SdkManager
import app.sdk.core.SplashAdController
import sdkcore.SplashCallback
import app.ads.fullscreen.AdManager
import app.ads.fullscreen.InterstitialRequest
import app.tasks.DispatchTask
import analytics.AnalyticsTracker
import listeners.ItemSelectionListener
import timeout.SplashAdTimeout
import registry.AdRegistry
import executor.TaskExecutor
import app.ui.SplashFinishListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SplashActivity : BaseActivity<ActivitySplashBinding>(), SplashCallback {

    /**
     * Main-looper handler that drives the progress bar by reposting its own message until
     * onDestroy removes it.
     */
    val progressHandler = ProgressHandler()

    override fun createBinding(): ActivitySplashBinding {
        return ActivitySplashBinding.inflate(layoutInflater)
    }

    override fun onSdkReady() {
        val splashAdConfigFetcher = SdkManager.instance

        // Runs when the splash should end. The bar update is guarded by _binding so it is skipped
        // once the view is released, and the upgrade listener is set on pending before any config
        // request is issued.
        val onSplashReadyCallback = ItemSelectionListener {
            if (_binding != null) {
                binding.progressBar.progress = 100
            }
            val finishFallback = SplashFinishListener(this)
            val updateChecker = UpdateChecker.instance
            updateChecker.pending = UpgradeListener(finishFallback)
            val configManager = UpgradeConfigManager.getInstance()
            val updateCallback = UpdateSplashCallback(updateChecker, this)
            val primarySource = configManager.primarySource
            // Prefer the primary source, then the backup one, else run the fallback task
            if (TextUtils.isEmpty(primarySource)) {
                if (!TextUtils.isEmpty(configManager.backupSource)) {
                    Decryptor.decrypt(byteArrayOf(), byteArrayOf())
                    configManager.requestConfig(configManager.backupSource, updateCallback)
                } else {
                    Decryptor.decrypt(byteArrayOf(), byteArrayOf())
                    // With neither source configured, no network request is made and the update
                    // callback is dispatched through the executor with the value 15.
                    TaskExecutor.getInstance().execute(DispatchTask(updateCallback, 15))
                }
            } else {
                Decryptor.decrypt(byteArrayOf(), byteArrayOf())
                configManager.requestConfig(primarySource, updateCallback)
            }
        }

        // prepare runs before host and options are read, since the check below depends on their
        // values.
        splashAdConfigFetcher.prepare()

        if (splashAdConfigFetcher.host != null && splashAdConfigFetcher.options != null) {
            Decryptor.decrypt(byteArrayOf(), byteArrayOf())
            // Reset the attempt counters of every ad slot
            if (AdManager.isConfigured()) {
                AdManager.getConfig().request.failureCount = 0
            }
            splashAdConfigFetcher.openAdConfig().placement?.failureCount = 0
            splashAdConfigFetcher.adConfig().mainUnit.slot?.failureCount = 0
            for (unit in splashAdConfigFetcher.adConfig().unitGroup.units) {
                unit.slot.failureCount = 0
            }
            for (unit in splashAdConfigFetcher.adConfig().backupGroup.units) {
                unit.slot.failureCount = 0
            }
            if (AdManager.isConfigured()) {
                val adManager = AdManager.getInstance()
                val host = splashAdConfigFetcher.host
                val slot = AdManager.getConfig().request
                // The interstitial request is loaded with the flag false and no listener, and the
                // open-ad placement is preloaded only when one exists.
                adManager.loadAd(host, InterstitialRequest(slot, false), null)
                if (splashAdConfigFetcher.openAdConfig().placement != null) {
                    AdRegistry.getInstance().preload(splashAdConfigFetcher.host, splashAdConfigFetcher.openAdConfig().placement)
                }
            } else {
                val registry = AdRegistry.getInstance()
                val host = splashAdConfigFetcher.host
                // Without an AdManager config, every registry slot loads while holding the
                // registry lock, so other code synchronized on that lock cannot interleave with
                // the load.
                synchronized(registry.lock) {
                    registry.loadAll(host, null)
                }
            }
            val splashTimeout = splashAdConfigFetcher.adConfig().splashTimeout
            val controller = SplashAdController(splashAdConfigFetcher, onSplashReadyCallback)
            val handler = Handler()
            val startTime = System.currentTimeMillis()
            // The timeout task first runs one second in and carries the start time and configured
            // splash timeout.
            handler.postDelayed(SplashAdTimeout(controller, startTime, splashTimeout, handler), 1000L)
        } else {
            Decryptor.decrypt(byteArrayOf(), byteArrayOf())
            // Without a host or options, no ads are loaded and the splash ends immediately.
            onSplashReadyCallback.proceed()
        }
    }

    override fun initViews() {
        // The account lookup runs on IO. The flag is only ever set to true here, never cleared,
        // and only when the first stored Account row has hasLogin true; an empty or null result
        // leaves it untouched.
        lifecycleScope.launch(Dispatchers.Main) {
            val account = withContext(Dispatchers.IO) {
                val found = LitePal.where("key = ?", "Account").find(AccountInfo::class.java)
                if (found == null || found.size == 0) null else found[0]
            }
            val isLoggedIn = account?.hasLogin == true
            if (isLoggedIn) {
                WhatsAppWebApplication.initialized = true
            }
        }

        System.currentTimeMillis()
        binding.progressBar.progress = 0
        // Starts the 50 ms progress loop from 0. At one step per tick, the bar reaches 100 after
        // about 5 seconds unless the ready callback fills it sooner.
        progressHandler.sendEmptyMessage(2)
        // Speech counts as supported when some activity resolves a free-form recognize-speech
        // intent; any exception counts as unsupported.
        val isSpeechAvailable = try {
            val pm = packageManager
            val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            intent.resolveActivity(pm) != null
        } catch (e: Exception) {
            false
        }

        if (isSpeechAvailable) {
            val manufacturer = Build.MANUFACTURER
            val model = Build.MODEL
            // Requires an exact manufacturer match and a model containing Pixel, so each launch
            // reports exactly one of three analytics labels.
            val isGooglePixel = manufacturer == "Google" && model.contains("Pixel")

            if (isGooglePixel) {
                AnalyticsTracker.track("google")
            } else {
                AnalyticsTracker.track("others")
            }
        } else {
            AnalyticsTracker.track("not_support")
        }
    }

    /**
     * Back is ignored and super is not called, so the splash cannot be dismissed with the back
     * button.
     */
    override fun onBackPressed() {}

    override fun onDestroy() {
        // Removes the pending self-reposting message; without this the loop would keep touching
        // the binding after destruction.
        progressHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    inner class ProgressHandler : Handler(Looper.getMainLooper()) {

        override fun handleMessage(msg: Message) {
            // Only what 2 is handled. Each tick adds 1 and clamps at 100 (for example 99 goes to
            // 100, then stays at 100), and the message reposts itself 50 ms later even at 100.
            if (msg.what == 2) {

                val progress = (binding.progressBar.progress + 1).let {
                    if (it > 100) 100 else it
                }

                binding.progressBar.progress = progress


                sendEmptyMessageDelayed(2, 50L)




            }
        }
    }
}
