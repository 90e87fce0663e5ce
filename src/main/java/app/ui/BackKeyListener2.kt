/*
 * Turns a released back key into WebView history navigation. The event is consumed only when the
 * WebView has an earlier page to return to.
 */
package app.ui

import android.view.KeyEvent
import android.view.View
import android.webkit.WebView

class BackKeyListener2(private val webView: WebView) : View.OnKeyListener {

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_UP) {
            if (webView.canGoBack()) {
                webView.goBack()
                return true
            }
        }
        // Key-down events, other keys and an empty history all return false, so other handlers
        // still see them.
        return false
    }

}
