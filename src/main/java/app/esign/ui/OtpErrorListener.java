package app.esign.ui;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.res.Resources;

import com.renreren.mahaepay_aeps.R;
import com.android.volley.d_2.a_2;
import com.nsdl.egov.esignaar.OTPActivity;

import sg.h_2;
import sg.o_2;
import sg.p_2;

public final class OtpErrorListener implements a_2 {
    public final OTPActivity activity;

    public final ProgressDialog progressDialog;

    public OtpErrorListener(OTPActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void a(p_2 error) {
        // The stack trace is always logged before a message is chosen.
        error.printStackTrace();
        OTPActivity activity;
        Resources resources;
        int messageId;
        // h_2 errors get the network message, o_2 errors the timeout message, and anything else
        // the generic one.
        if (error instanceof h_2) {
            activity = this.activity;
            resources = activity.getResources();
            messageId = R.string.Somethingwentwrongfornetwork;
        } else if (error instanceof o_2) {
            activity = this.activity;
            resources = activity.getResources();
            messageId = R.string.Timeoutforconnectionexceeded;
        } else {
            activity = this.activity;
            resources = activity.getResources();
            messageId = R.string.Somethingwentwrong;
        }
        OTPActivity.showError(activity, resources.getString(messageId));
        // Dismissed after the error is shown; a null progress dialog is allowed.
        Dialog dialog = this.progressDialog;
        if (dialog != null)
            dialog.dismiss();
    }
}
