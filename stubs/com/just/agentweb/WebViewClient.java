package com.just.agentweb;

/**
 * Stand-in for AgentWeb's WebViewClient: the base of the app's page clients; what a subclass
 * hands to super goes to AgentWeb's {@link DefaultWebClient}.
 */
public class WebViewClient extends WebViewClientDelegate {
    public WebViewClient() {
        super(null);
    }
}
