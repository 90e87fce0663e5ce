/*
 * Runs the OTP validity window: each tick keeps the delegate's isOtpValid false and writes the
 * remaining time into its errorMessage, and finishing sets isOtpValid to true.
 */
package app.taltazo.otp

import android.os.CountDownTimer
import app.interceptor.StringUtils
import java.util.Locale

// Counts down 30 seconds, publishing the remaining time as mm:ss.
internal class OtpCountdownTimer(
    private val delegate: TaltazoOtpDelegate
) : CountDownTimer(30_000L, 1_000L) {

    override fun onTick(millisUntilFinished: Long) {

        // Integer division truncates, so 29,400 ms left gives 29 seconds, shown as 00:29.
        val totalSeconds = (millisUntilFinished / 1000).toInt()

        val minutes = totalSeconds / 60
        val seconds = totalSeconds % 60

        StringUtils.setIfChanged(delegate.isOtpValid, false)

        delegate.errorMessage.setValue(
            String.format(Locale.US, "%02d", minutes) + ":" +
                    String.format(Locale.US, "%02d", seconds)
        )
    }

    override fun onFinish() {

        StringUtils.setIfChanged(delegate.isOtpValid, true)
    }
}
