/*
 * Dialog button handler that dismisses its dialog and disables the activity's generate and resend
 * OTP buttons. It then runs a 30-second countdown that rewrites the activity's info text every
 * second and enables both buttons again when the countdown finishes.
 */
package app.esign.ui;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.View;

import com.nsdl.egov.esignaar.OTPActivity;

public final class ResendOtpClickListener implements DialogInterface.OnClickListener {
    public final OTPActivity activity;

    public ResendOtpClickListener(OTPActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        // Both buttons are disabled before the timer starts, so a second request cannot begin
        // during the wait.
        this.activity.generateOtpButton.setEnabled(false);
        this.activity.resendOtpButton.setEnabled(false);
        // The countdown lasts 30000 ms with a tick every 1000 ms. Integer division truncates the
        // seconds, so a tick with 29400 ms left shows 29 seconds.
        CountDownTimer countDownTimer = new CountDownTimer(30000L, 1000L) {
            @Override
            public final void onFinish() {
                // The countdown text hides once the buttons are enabled again.
                ResendOtpClickListener.this.activity.infoText.setVisibility(View.GONE);
                ResendOtpClickListener.this.activity.generateOtpButton.setEnabled(true);
                ResendOtpClickListener.this.activity.resendOtpButton.setEnabled(true);
            }

            @Override
            public final void onTick(long millisUntilFinished) {
                // The info text is made visible on every tick, so it shows even if something else
                // hid it after the countdown started.
                ResendOtpClickListener.this.activity.infoText.setVisibility(View.VISIBLE);
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("Generate OTP will be enabled in ");
                stringBuilder.append(millisUntilFinished / 1000L);
                stringBuilder.append(" seconds.");
                String countdownText = stringBuilder.toString();
                // The HTML puts a bold heading and line breaks around the countdown sentence, and
                // the text colour is set to black on every tick.
                activity.infoText.setText(Html.fromHtml("<b>Info !</b><br>" + countdownText + "<br>"));
                activity.infoText.setTextColor(Color.BLACK);
            }
        };
        countDownTimer.start();
    }
}
