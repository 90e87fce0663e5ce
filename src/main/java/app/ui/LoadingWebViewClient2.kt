/*
 * Mirrors WebView page loading into a Compose boolean. The state turns true when a page starts or
 * a URL load begins, and false only when onPageFinished sees progress at 100. Returning the
 * superclass result from shouldOverrideUrlLoading keeps navigation inside the WebView.
 */
package app.ui

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState

class LoadingWebViewClient2(val loadingState: MutableState<Boolean>) : WebViewClient() {
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        loadingState.value = true
        super.onPageStarted(view, url, favicon)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        if (view?.progress == 100) {
            loadingState.value = false
        }
        super.onPageFinished(view, url)
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?,
    ): Boolean {
        loadingState.value = true
        return super.shouldOverrideUrlLoading(view, request)
    }
}
