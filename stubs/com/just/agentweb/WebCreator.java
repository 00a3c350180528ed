package com.just.agentweb;

import android.webkit.WebView;

/** Stand-in for AgentWeb's WebCreator: gives the wrapped WebView. */
public interface WebCreator {
    WebView getWebView();
}
