/*
 * When the dialog appears, it sets up the wrapped web view with JavaScript, a wide viewport,
 * overview layout and zoom, turns caching off, and loads a fixed page.
 */
package web.dialog;

import android.content.DialogInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import webview.DialogWebView;

public final class WebViewShowListener implements DialogInterface.OnShowListener {
	public final DialogWebView webView;

	public WebViewShowListener(DialogWebView webView) {
		this.webView = webView;
	}

	/**
	 * This runs on every show, so the settings are applied again and the page reloads each time
	 * the dialog opens.
	 */
	@Override public void onShow(DialogInterface dialogInterface) {
		WebView webView = this.webView;
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		settings.setSupportZoom(true);
		// Every load goes to the network.
		settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		// A plain WebViewClient keeps link navigation inside this view instead of passing it to
		// another app.
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl("https://www.dev-site.example/home.html");
	}
}
