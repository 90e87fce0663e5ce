package app.dmt.kycwebview

import android.annotation.SuppressLint
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/** The partner bank's e-KYC page in a WebView; links stay inside it. Loads again when [url] changes. */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun KycWebPage(url: String) {
    AndroidView(
        modifier = Modifier.fillMaxSize(),
        factory = { context ->
            WebView(context).apply {
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                webViewClient = WebViewClient()
            }
        },
        update = { webView -> if (url.isNotEmpty() && webView.url != url) webView.loadUrl(url) }
    )
}
