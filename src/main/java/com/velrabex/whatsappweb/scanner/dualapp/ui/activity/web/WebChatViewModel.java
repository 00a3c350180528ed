/*
 * Holds web-chat screen state as a ViewModel: three LiveData flags for visibility, dark mode and
 * fullscreen, plus plain fields seeded from preferences in the constructor. changeThemeStyle
 * updates LiveData and view selection at once and persists the mode on a background coroutine.
 * setFullscreen times fullscreen use for analytics. shouldShowRateDialog decides rate prompts and
 * writes each shown prompt back to preferences so it does not repeat after a restart.
 */
package com.velrabex.whatsappweb.scanner.dualapp.ui.activity.web;

import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.blob.DownloadManager;

import com.whatscan.web.scanner.dual.app.velrabex.R;
import com.velrabex.whatsappweb.scanner.dualapp.WhatsAppWebApplication;
import com.velrabex.whatsappweb.scanner.dualapp.databinding.FragmentWebBinding;

import dialog.SurveyData;

import app.download.WebSession;

import analytics.AnalyticsLogger;

import prefs.PrefsHelper;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class WebChatViewModel extends ViewModel {
    public final MutableLiveData<Boolean> darkModeLiveData;
    /**
     * Mirrors the persisted FIRST_DOWNLOAD value; once it turns false it stays false.
     */
    public boolean firstDownload;
    /**
     * Records whether the latest download check was the first one, and is set on every forDownload
     * call to shouldShowRateDialog.
     */
    public boolean firstDownloadPending;
    public boolean firstTimeUseWeb;
    public final MutableLiveData<Boolean> fullscreenLiveData;
    public boolean hasRated;

    public boolean isLoaded;

    public boolean isReady;
    public String lastUrl;
    public boolean pendingReload;
    public String pendingTitle;
    public String pendingUrl;
    public boolean showEnterWebAnimation;

    public boolean showRateAfterLogin;

    public boolean showRateOnOpenWeb;
    /**
     * The field is static and shared by all instances; while it is true, non-download rate prompts
     * are never shown.
     */
    public static boolean skipRateDialog = true;
    public SurveyData themeController;
    public long fullscreenStartTime;

    public WebSession webSession;
    public final MutableLiveData<Boolean> visibleLiveData;

    public DownloadManager webSettings;

    /**
     * Reads preferences through the application singleton, so that singleton must exist before
     * this ViewModel is built.
     */
    public WebChatViewModel() {
        this.visibleLiveData = new MutableLiveData<>(Boolean.TRUE);
        this.darkModeLiveData = new MutableLiveData<>(false);
        this.fullscreenLiveData = new MutableLiveData<>(false);

        WhatsAppWebApplication instance = WhatsAppWebApplication.InstanceHolder.getInstance();
        // Read once here; this class never re-reads RATE_DIALOG_HAS_RATED from preferences.
        this.hasRated = PrefsHelper.getBoolean(instance, "RATE_DIALOG_HAS_RATED", false);

        this.showRateAfterLogin = PrefsHelper.getBoolean(instance, "RATE_DIALOG_SHOW_AFTER_LOGIN_SUC", false);

        this.showRateOnOpenWeb = PrefsHelper.getBoolean(instance, "RATE_DIALOG_SHOW_OPEN_WEB", false);
        this.firstDownload = PrefsHelper.getBoolean(instance, "FIRST_DOWNLOAD", true);
        this.firstDownloadPending = this.firstDownload;

        this.pendingUrl = "";
        this.pendingTitle = "";
        this.lastUrl = "";

        this.firstTimeUseWeb = PrefsHelper.getBoolean(instance, "FIRST_TIME_USE_WEB", true);

        this.showEnterWebAnimation = PrefsHelper.getBoolean(instance, "SHOW_ENTER_WEB_LOTTIE_ANIMATION", true);
    }

    /**
     * isDark is the current dark state. False switches to dark and true switches to light. The theme
     * mode is saved in a separately launched coroutine, while the LiveData and the selected states
     * change immediately.
     */
    public final void changeThemeStyle(boolean isDark, View view, FragmentWebBinding webBinding) {
        // GlobalScope ties the preference write to the process, not this ViewModel, so the write
        // finishes even if the screen is cleared first.
        GlobalScope scope = GlobalScope.INSTANCE;
        View toolbarLayout = webBinding.toolbarLayout;
        View fullscreenBar = webBinding.fullscreenBar;
        if (!isDark) {
            ThemeDarkCoroutine themeDarkCoroutine = new ThemeDarkCoroutine(null);
            // The write runs on the IO dispatcher and the UI updates below do not wait for it, so
            // an immediate read of THEME_MODE may still see the old value.
            BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, themeDarkCoroutine);
            AnalyticsLogger.logEvent("enable_darkmode");
            // LiveData.setValue must run on the main thread, so this method must be called there.
            this.darkModeLiveData.setValue(true);
            // In the dark branch the menu, fullscreen bar and toolbar all become selected, and the
            // light branch clears the same three.
            view.findViewById(R.id.menu).setSelected(true);
            fullscreenBar.setSelected(true);
            toolbarLayout.setSelected(true);
            return;
        }
        ThemeLightCoroutine themeLightCoroutine = new ThemeLightCoroutine(null);
        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, themeLightCoroutine);
        this.darkModeLiveData.setValue(false);
        view.findViewById(R.id.menu).setSelected(false);
        fullscreenBar.setSelected(false);
        toolbarLayout.setSelected(false);
    }

    public final void setFullscreen(boolean fullscreen) {
        if (fullscreen) {
            // Leaving fullscreen compares against this time. For example, entering at t=0 and
            // leaving at 299999 ms logs nothing, while leaving at 300000 ms logs keep_fullscreen.
            // If fullscreen is left without ever being entered, the start time is 0, so the event
            // is logged.
            this.fullscreenStartTime = System.currentTimeMillis();
            AnalyticsLogger.logEvent("click_fullscreen");
        } else if (System.currentTimeMillis() - this.fullscreenStartTime >= 300000L) {
            // logged only when fullscreen lasted at least five minutes
            AnalyticsLogger.logEvent("keep_fullscreen");
        }
        this.fullscreenLiveData.setValue(fullscreen);
    }

    /**
     * Never returns true once the user has rated. With forDownload set, it returns true only on the first
     * download. Otherwise, unless skipRateDialog is set, the first call shows the after-login
     * prompt and the second shows the open-web prompt. Each is persisted so it appears once, and
     * later calls return false.
     */
    public final boolean shouldShowRateDialog(boolean forDownload) {
        if (this.hasRated) {
            return false;
        }
        if (forDownload) {
            // After the first download has been handled, later downloads only clear the pending
            // flag.
            if (!this.firstDownload) {
                this.firstDownloadPending = false;
                return false;
            }
            // The flag is cleared in memory and in preferences before returning, so even a new
            // ViewModel after a restart returns false here.
            this.firstDownloadPending = true;
            this.firstDownload = false;
            PrefsHelper.putBoolean(WhatsAppWebApplication.InstanceHolder.getInstance(), "FIRST_DOWNLOAD", this.firstDownload);
            return true;
        }
        if (skipRateDialog) {
            return false;
        }
        // Trace from fresh preferences with skipRateDialog false: call 1 sets showRateAfterLogin
        // and returns true, call 2 sets showRateOnOpenWeb and returns true, and call 3 and later
        // return false.
        if (this.showRateAfterLogin) {
            if (this.showRateOnOpenWeb) {
                return false;
            }
            this.showRateOnOpenWeb = true;
            PrefsHelper.putBoolean(WhatsAppWebApplication.InstanceHolder.getInstance(), "RATE_DIALOG_SHOW_OPEN_WEB", true);
            return true;
        }
        // Reached whenever the after-login flag is false, whatever showRateOnOpenWeb holds.
        this.showRateAfterLogin = true;
        PrefsHelper.putBoolean(WhatsAppWebApplication.InstanceHolder.getInstance(), "RATE_DIALOG_SHOW_AFTER_LOGIN_SUC", true);
        return true;
    }
}
