package app.ui

import android.annotation.SuppressLint
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/** The page at [url] in a WebView (the whole space by default); [onLoadComplete] hears true once the page has loaded. */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun WebViewScreen(modifier: Modifier = Modifier.fillMaxSize(), url: String, onLoadComplete: (Boolean) -> Unit = {}) {
    val loaded by rememberUpdatedState(onLoadComplete)
    AndroidView(
        modifier = modifier,
        factory = { context ->
            WebView(context).apply {
                settings.javaScriptEnabled = true
                webViewClient = object : WebViewClient() {
                    override fun onPageFinished(view: WebView?, url: String?) = loaded(true)
                }
            }
        },
        update = { webView -> if (url.isNotEmpty() && webView.url != url) webView.loadUrl(url) }
    )
}
