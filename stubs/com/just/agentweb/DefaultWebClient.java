package com.just.agentweb;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for AgentWeb's DefaultWebClient: the delegate behind a {@link WebViewClient}, with the
 * platform's page handling. mWaittingFinishSet is the set of URLs to wait for, which the app adds
 * to by reflection.
 */
public class DefaultWebClient extends android.webkit.WebViewClient {
    private final Set<String> mWaittingFinishSet = new HashSet<>();
}
