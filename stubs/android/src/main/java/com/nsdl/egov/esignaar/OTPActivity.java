/*
 * Stand-in for the NSDL Aadhaar eSign SDK's OTP screen (a signing service no registry serves),
 * with only the members the SDK's listeners in app/esign/ui use: the OTP buttons and info text,
 * the reply fields, processResponse and the two message helpers. The signing itself is answered
 * by NsdlEsignActivity.
 */
package com.nsdl.egov.esignaar;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.Button;
import android.widget.TextView;

import javax.crypto.Cipher;

public class OTPActivity extends Activity {
    public Button generateOtpButton;
    public Button resendOtpButton;
    public TextView infoText;
    public Cipher cipher;
    public String status = "";
    public String message = "";
    public String errorCode = "";
    public String otpValidityMinutes = "10";
    public String lastResponse;

    /** Keeps the raw reply of the OTP request. */
    public void processResponse(String response) {
        lastResponse = response;
    }

    public static void showError(Activity activity, String text) {
        new AlertDialog.Builder(activity).setTitle("Error").setMessage(text).setPositiveButton("OK", null).show();
    }

    public static void showMessage(Activity activity, String text) {
        new AlertDialog.Builder(activity).setMessage(text).setPositiveButton("OK", null).show();
    }
}
