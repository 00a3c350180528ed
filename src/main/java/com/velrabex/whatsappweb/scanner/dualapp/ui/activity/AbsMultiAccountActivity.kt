/*
 * Shows the web chat fragment for an account passed in the intent, and feeds it this screen's back
 * presses and file-picker results. onCreate inflates the layout, then reads the user info and ad
 * extras on a background coroutine. Once the screen is started, it attaches or re-shows the
 * WebFragment in fl_container. The fragment calls back through the host interfaces to toggle the
 * layout's statusBar view. mFragmentWeb is set only in that started block, so earlier callers test
 * isInitialized first.
 */
package com.velrabex.whatsappweb.scanner.dualapp.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.whatscan.web.scanner.dual.app.velrabex.R
import com.velrabex.whatsappweb.scanner.dualapp.WhatsAppWebApplication
import com.velrabex.whatsappweb.scanner.dualapp.ad.AdExtraInfo
import com.velrabex.whatsappweb.scanner.dualapp.bean.UserInfo
import com.velrabex.whatsappweb.scanner.dualapp.databinding.ActivityMultiAccountBinding
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.WebFragment
import app.helper.InterstitialAdHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Intrinsics
import mode.ModeSource
import statusbar.StatusBarHelper

abstract class AbsMultiAccountActivity : AppCompatActivity(),
    WebFragment.FinishListener, WebFragment.WebFragmentHost, WebFragment.StateListener {

    /**
     * The fragment shown by the previous setup pass, hidden before the next transaction shows
     * mFragmentWeb.
     */
    private var previousFragment: WebFragment? = null
    /**
     * Lateinit because it is assigned only after the screen starts; launcher and onBackPressed
     * check isInitialized before touching it.
     */
    protected lateinit var mFragmentWeb: WebFragment
    protected var userInfo: UserInfo? = null
    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity reaches STARTED. The file manager's result goes to the web chat, as on the
     * main screen.
     */
    @JvmField
    val launcher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (::mFragmentWeb.isInitialized) mFragmentWeb.onActivityResult(0, it.resultCode, it.data)
    }
    lateinit var mBinding: ActivityMultiAccountBinding
    /**
     * Called by the fragment; it toggles the statusBar view in this screen's layout, not the
     * system bar.
     */
    override fun setStatusBarVisible(visible: Boolean) {
        mBinding.statusBar.isVisible = visible
    }

    override fun setStatusBarSelected(selected: Boolean) {
        mBinding.statusBar.isSelected = selected
    }

    /**
     * Once the fragment exists, every back press goes to it and the default handling never runs;
     * before that the activity handles back as usual.
     */
    override fun onBackPressed() {
        if (::mFragmentWeb.isInitialized) {
            mFragmentWeb.handleBackPress()
            return
        }
        super.onBackPressed()
    }

    override fun onWebReady() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityMultiAccountBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // GlobalScope is not tied to this activity, so this coroutine is not cancelled when the
        // activity is destroyed.
        GlobalScope.launch(Dispatchers.IO) {
            Intrinsics.checkNotNull(WhatsAppWebApplication.getInstance())
            userInfo = intent.getParcelableExtra("USERINFO")
            // Only on a fresh start, with no saved state, the ad helper takes over the last
            // interstitial time from the extra. If the extra is absent, the helper keeps its own
            // value; the flag is set either way.
            if (savedInstanceState == null) {
                intent.getParcelableExtra<AdExtraInfo>("AD_EXTRA_INFO")?.let {
                    InterstitialAdHelper.defaultAdInfo.lastShowAdInTimeMs =
                        it.lastShowAdInTimeMs
                }
                InterstitialAdHelper.defaultAdInfo.isSwitchFromAnotherProcess = true
            }

            // Set up once the screen is started, so the transaction is never committed after its
            // state is saved; a destroyed screen's setup is cancelled.
            lifecycleScope.launchWhenStarted {
                StatusBarHelper.lightStatusBar(this@AbsMultiAccountActivity)
                StatusBarHelper.immersive(this@AbsMultiAccountActivity)
                // A fragment restored under tag "WebF" after recreation is reused; otherwise a new
                // one is made. Either one gets the current userInfo before it is shown.
                mFragmentWeb = supportFragmentManager.findFragmentByTag("WebF") as? WebFragment
                    ?: WebFragment()
                mFragmentWeb.updateUserInfo(userInfo)
                supportFragmentManager.beginTransaction().apply {
                    previousFragment?.let {
                        hide(it)
                    }
                    // A fragment that is already added is only shown again, so the same tag is
                    // never added twice to the container.
                    if (!mFragmentWeb.isAdded) {
                        add(
                            R.id.fl_container,
                            mFragmentWeb,
                            "WebF"
                        )
                            .commit()
                    } else {
                        show(mFragmentWeb).commit()
                    }
                    previousFragment = mFragmentWeb
                }
                // Runs on its own IO coroutine each time this setup block runs, after the fragment
                // transaction is committed.
                GlobalScope.launch(Dispatchers.IO) {
                    mgr.init(this@AbsMultiAccountActivity)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Intrinsics.checkNotNull(WhatsAppWebApplication.getInstance())
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Companion members are single per class, so every subclass shares webMode and mgr.
     */
    companion object {
        /** The web mode state, one object with the main screen's. */
        @JvmField
        val webMode = UltraMainActivity.modeStateHolder

        private val mgr =
            ModeSource(
                this
            )
    }

}
