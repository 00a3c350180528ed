package com.just.agentweb;

/**
 * Stand-in for AgentWeb's WebViewClient: the base of the app's page clients; AgentWeb gives it a
 * {@link DefaultWebClient} as its delegate.
 */
public class WebViewClient extends WebViewClientDelegate {
    public WebViewClient() {
        super(null);
    }
}
