package webview

import android.content.Context
import android.webkit.WebView

/** The WebView a dialog shows a page in; WebViewShowListener sets it up when the dialog shows. */
class DialogWebView(context: Context) : WebView(context)
