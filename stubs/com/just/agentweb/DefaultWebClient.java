package com.just.agentweb;

import android.graphics.Bitmap;
import android.webkit.WebView;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for AgentWeb's DefaultWebClient: the default page handling behind a
 * {@link WebViewClient}. mWaittingFinishSet holds the URLs whose load has started and not yet
 * finished.
 */
public class DefaultWebClient extends android.webkit.WebViewClient {
    private final Set<String> mWaittingFinishSet = new HashSet<>();

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (url != null) {
            mWaittingFinishSet.add(url);
        }
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        mWaittingFinishSet.remove(url);
        super.onPageFinished(view, url);
    }
}
