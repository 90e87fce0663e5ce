package agreement.webview

import android.annotation.SuppressLint
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/** The agreement document at [url] in a WebView; [onLoaded] hears true once the page has loaded. */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun AgreementWebPage(modifier: Modifier, url: String, onLoaded: (Boolean) -> Unit) {
    val loaded by rememberUpdatedState(onLoaded)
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
