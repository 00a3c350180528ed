/*
 * Contract for whatever hosts the web view: it exposes the fragment, context and activity,
 * visibility and permission checks, and navigation such as back, reload, refresh and stop. It also
 * covers display toggles (fullscreen, keep-screen-on, swipe), page URL, title and user agent, and
 * script evaluation that reports to a DownloadRequest callback.
 */
package app.web;

import android.app.Activity;
import android.content.Context;

import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.WebFragment;

import app.model.DownloadRequest;

public interface WebViewBridge {
    WebFragment getWebFragment();

    Context getContext();

    Activity getActivity();

    boolean isVisible();

    boolean hasPermission(int requestCode, String permission);

    void setKeepScreenOn(boolean enabled);

    void clearHistory();

    void stopLoading();

    void setNetworkAvailable(boolean available);

    String getUserAgent();

    void setCallback(DownloadRequest callback);

    void goBack();

    void reloadPage();

    String getCurrentUrl();

    void setFullscreen(boolean fullscreen);

    void setSwipeEnabled(boolean enabled);

    void requestFocus();

    String getTitle();

    void refresh();

    void evaluateScript(String script, DownloadRequest callback);
}
