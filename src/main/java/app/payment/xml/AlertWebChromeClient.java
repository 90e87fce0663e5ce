/*
 * Turns JavaScript alerts from a WebView into cancelable native dialogs.
 */
package app.payment.xml;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class AlertWebChromeClient extends WebChromeClient {
    @Override
    public final boolean onJsAlert(WebView view, String url, String message, JsResult result){
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(view.getContext());
        alertDialog.setMessage(message).setCancelable(true).show();
        // Confirmed at once, so the script resumes while the dialog is still open; returning true
        // marks the alert as handled.
        result.confirm();
        return true;
    }
}
