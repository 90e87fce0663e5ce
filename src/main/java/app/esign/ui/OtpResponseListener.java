/*
 * Handles the string response of the OTP request. A response that is null, empty or lacks the text
 * "xml" gets the generic error. Otherwise the activity processes the raw response first. The
 * response is then converted from XML to JSON, and a nested object's status, message and error
 * code are copied into the activity, with each key name produced at run time by the activity's
 * cipher. Status "1" opens the OTP-sent alert, error code "952" shows the message, status "0"
 * shows the raw response as an error, and anything else gets the generic error. Each path
 * dismisses the progress dialog when one is present.
 */
package app.esign.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;

import com.renreren.mahaepay_aeps.R;
import com.android.volley.Response;
import com.nsdl.egov.esignaar.OTPActivity;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.XML;

public final class OtpResponseListener implements Response.Listener {
    public final OTPActivity activity;

    public final ProgressDialog progressDialog;

    public OtpResponseListener(OTPActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void onResponse(Object result) {
        String response = (String) result;
        try {
            if (response != null && !response.isEmpty() && response.contains("xml")) {
                activity.processResponse(response);
                JSONObject responseJson = XML.toJSONObject(response);
                try {
                    // Any failure while building the keys or reading the values is caught below
                    // and only logged, so status, message and errorCode keep whatever values the
                    // activity already held.
                    JSONObject resultJson = responseJson.getJSONObject(new String(activity.cipher.doFinal(EventHandler.toBytes(activity.getResources().getString(R.string.n0a66a0713f3c2f1f6f733998b2efba93)))));
                    this.activity.status = resultJson.getString(new String(activity.cipher.doFinal(EventHandler.toBytes(activity.getResources().getString(R.string.ne21ccb3d6b6387623724fa9b149190de)))));
                    this.activity.message = resultJson.getString(new String(activity.cipher.doFinal(EventHandler.toBytes(activity.getResources().getString(R.string.n6fc762d02a9c0ab3539925ae1766082b)))));
                    this.activity.errorCode = resultJson.getString(new String(activity.cipher.doFinal(EventHandler.toBytes(activity.getResources().getString(R.string.n01ae87ec52edc1b94726f739b2b058bd)))));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The checks run in order: status "1" comes before error code "952", which comes
                // before status "0". For example, status "0" with error code "952" shows the
                // message rather than the raw response.
                if (this.activity.status.equalsIgnoreCase("1")) {
                    AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
                    // The validity minutes come from the activity, and the 30-second wait in the
                    // text matches the 30000 ms countdown in ResendOtpClickListener.
                    alertDialog.setMessage("OTP is sent to the mobile number registered with UIDAI and it is valid for " + this.activity.otpValidityMinutes + " minutes. If you have not received the OTP then click on 'Resend OTP' button after 30 seconds to 'Regenerate OTP'.");
                    alertDialog.setCanceledOnTouchOutside(false);
                    // -3 is DialogInterface.BUTTON_NEUTRAL. Its click handler receives this
                    // listener, which gives it access to the activity and the progress dialog.
                    alertDialog.setButton(-3, "OK", new OtpSentDialogListener(this));
                    // The progress dialog is closed before the alert is shown, so the two never
                    // appear together.
                    ProgressDialog progressDialog1 = this.progressDialog;
                    if (progressDialog1 != null)
                        progressDialog1.dismiss();
                    alertDialog.show();
                    return;
                }
                if (this.activity.errorCode.equalsIgnoreCase("952")) {
                    OTPActivity.showMessage(activity, this.activity.message);
                    ProgressDialog progressDialog1 = this.progressDialog;
                    if (progressDialog1 != null) {
                        progressDialog1.dismiss();
                        return;
                    }
                    return;
                }
                if (this.activity.status.equalsIgnoreCase("0")) {
                    // This path shows the whole raw response text, not the parsed message.
                    OTPActivity.showError(this.activity, response);
                    ProgressDialog progressDialog1 = this.progressDialog;
                    if (progressDialog1 != null) {
                        progressDialog1.dismiss();
                        return;
                    }
                    return;
                }
                OTPActivity.showError(this.activity, activity.getResources().getString(R.string.Somethingwentwrong));
                ProgressDialog progressDialog1 = progressDialog;
                if (progressDialog1 != null) {
                    progressDialog1.dismiss();
                    return;
                }
                return;
            }
            // This is reached when the response is null, empty, or contains no "xml" text.
            OTPActivity.showError(this.activity, activity.getResources().getString(R.string.Somethingwentwrong));
            ProgressDialog progressDialog1 = this.progressDialog;
            if (progressDialog1 != null) {
                progressDialog1.dismiss();
                return;
            }
            return;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OTPActivity.showError(this.activity, this.activity.getResources().getString(R.string.Somethingwentwrong));
        ProgressDialog progressDialog = this.progressDialog;
        if (progressDialog != null)
            progressDialog.dismiss();
    }
}
