/*
 * Wraps one platform WebView in a shorter chain than the AgentWeb library has: the library's
 * setAgentWebParent leads to an indicator step before setWebView, while here it goes straight on.
 * This builder sets only JavaScript, DOM storage and the two clients.
 */
package com.just.agentweb;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for AgentWeb (com.just.agentweb, not served by a registry here): wraps a real
 * android.webkit.WebView. The builder adds the WebView to the given parent, turns JavaScript and
 * DOM storage on and hands the page's callbacks to the given
 * clients (a {@link WebViewClient}'s default handling goes to a {@link DefaultWebClient}).
 * <pre>
 * AgentWeb.with(fragment).setAgentWebParent(parent, layoutParams).setWebView(webView)
 *     .setWebViewClient(client).setWebChromeClient(chromeClient)
 *     .createAgentWeb().ready().go(url)
 * </pre>
 */
public class AgentWeb {
    private final WebView webView;

    private AgentWeb(WebView webView) {
        this.webView = webView;
    }

    public static AgentBuilder with(Fragment fragment) {
        return new AgentBuilder(fragment.requireActivity());
    }

    public WebCreator getWebCreator() {
        return () -> webView;
    }

    public IUrlLoader getUrlLoader() {
        return webView::loadUrl;
    }

    public static final class AgentBuilder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private WebView webView;
        private android.webkit.WebViewClient webViewClient;
        private android.webkit.WebChromeClient webChromeClient;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        public AgentBuilder setWebView(WebView webView) {
            this.webView = webView;
            return this;
        }

        public AgentBuilder setWebViewClient(android.webkit.WebViewClient client) {
            this.webViewClient = client;
            return this;
        }

        public AgentBuilder setWebChromeClient(android.webkit.WebChromeClient client) {
            this.webChromeClient = client;
            return this;
        }

        @SuppressLint("SetJavaScriptEnabled")
        public PreAgentWeb createAgentWeb() {
            WebView view = webView != null ? webView : new WebView(activity);
            view.getSettings().setJavaScriptEnabled(true);
            view.getSettings().setDomStorageEnabled(true);
            DefaultWebClient defaultClient = new DefaultWebClient();
            if (webViewClient instanceof WebViewClientDelegate) {
                ((WebViewClientDelegate) webViewClient).setDelegate(defaultClient);
            }
            view.setWebViewClient(webViewClient != null ? webViewClient : defaultClient);
            if (webChromeClient != null) {
                view.setWebChromeClient(webChromeClient);
            }
            if (parent != null && view.getParent() == null) {
                parent.addView(view, layoutParams != null ? layoutParams
                        : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            return new PreAgentWeb(new AgentWeb(view));
        }
    }

    public static final class PreAgentWeb {
        private final AgentWeb agentWeb;

        PreAgentWeb(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        /**
         * Returns at once. In the AgentWeb library, ready() first sets up the WebView, while here
         * createAgentWeb has already done all the setup there is.
         */
        public PreAgentWeb ready() {
            return this;
        }

        /** Loads url (when not null) and hands back the AgentWeb. */
        public AgentWeb go(String url) {
            if (url != null) {
                agentWeb.getUrlLoader().loadUrl(url);
            }
            return agentWeb;
        }
    }
}
