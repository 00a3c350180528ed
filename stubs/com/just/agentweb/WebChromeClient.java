package com.just.agentweb;

/** Stand-in for AgentWeb's WebChromeClient: the base of the app's chrome client (platform defaults). */
public class WebChromeClient extends android.webkit.WebChromeClient {
}
