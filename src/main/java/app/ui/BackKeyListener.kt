/*
 * Sends the back key to the WebView's history. On key release, when the page can go back, it goes
 * back and consumes the event; otherwise it returns false.
 */
package app.ui

import android.view.KeyEvent
import android.view.View
import android.webkit.WebView

class BackKeyListener(val webView: WebView) : View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event != null && event.action == KeyEvent.ACTION_UP && webView.canGoBack()) {
            webView.goBack()
            return true
        }
        return false
    }
}
