/*
 * Handles a failed OTP request. It logs the error, shows the activity an error message chosen by
 * the error type, and closes the progress dialog if one was supplied.
 */
package app.esign.ui;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.res.Resources;

import com.renreren.mahaepay_aeps.R;
import com.android.volley.Response;
import com.nsdl.egov.esignaar.OTPActivity;

import com.android.volley.NetworkError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

public final class OtpErrorListener implements Response.ErrorListener {
    public final OTPActivity activity;

    public final ProgressDialog progressDialog;

    public OtpErrorListener(OTPActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // The stack trace is logged before anything is shown, so the underlying cause is still
        // recorded when the user only sees the generic message.
        error.printStackTrace();
        OTPActivity activity;
        Resources resources;
        int messageId;
        // NetworkError errors get the network message, TimeoutError errors the timeout message, and anything else
        // the generic one.
        if (error instanceof NetworkError) {
            activity = this.activity;
            resources = activity.getResources();
            messageId = R.string.Somethingwentwrongfornetwork;
        } else if (error instanceof TimeoutError) {
            activity = this.activity;
            resources = activity.getResources();
            messageId = R.string.Timeoutforconnectionexceeded;
        } else {
            activity = this.activity;
            resources = activity.getResources();
            messageId = R.string.Somethingwentwrong;
        }
        // The three branches differ only in the resource id. The message text is looked up in the
        // activity's resources once, here, and passed to the activity's static error display.
        OTPActivity.showError(activity, resources.getString(messageId));
        // The progress dialog may be null, so it is checked first, and it is dismissed only after
        // the error has been shown.
        Dialog dialog = this.progressDialog;
        if (dialog != null)
            dialog.dismiss();
    }
}
