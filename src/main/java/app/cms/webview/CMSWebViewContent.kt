package app.cms.webview

import android.annotation.SuppressLint
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/**
 * The partner's collection page in a WebView (an outside host). [onUpdate] runs on the WebView
 * when the screen's state changes (it posts the collection's form to the page).
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun CMSWebViewContent(modifier: Modifier = Modifier, onUpdate: WebView.() -> Unit) {
    AndroidView(
        factory = { context ->
            WebView(context).apply {
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                webViewClient = WebViewClient()
            }
        },
        modifier = modifier.fillMaxSize(),
        update = { it.onUpdate() }
    )
}
