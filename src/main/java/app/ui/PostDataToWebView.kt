package app.ui

import android.webkit.WebView

/** Opens [url] in this WebView by POSTing the form body [orderID] ("key=value&..."). */
fun WebView.postDataToWebView(orderID: String, url: String) {
    postUrl(url, orderID.toByteArray(Charsets.UTF_8))
}
