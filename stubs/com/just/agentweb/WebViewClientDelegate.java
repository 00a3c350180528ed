package com.just.agentweb;

/**
 * Stand-in for AgentWeb's WebViewClientDelegate: mDelegate is the client (set by {@link AgentWeb})
 * that the app finds by reflection; the callbacks are the platform's.
 */
public class WebViewClientDelegate extends android.webkit.WebViewClient {
    private android.webkit.WebViewClient mDelegate;

    WebViewClientDelegate(android.webkit.WebViewClient delegate) {
        this.mDelegate = delegate;
    }

    void setDelegate(android.webkit.WebViewClient delegate) {
        this.mDelegate = delegate;
    }
}
