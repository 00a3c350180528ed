package widget

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/** The web chat's WebView; the container registers itself on it as the page's "parser" bridge. */
class BridgeWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WebView(context, attrs)
