/*
 * Counts down thirty seconds in one-second ticks. Each tick writes the remaining time into
 * eventState, and loadingState becomes true once the countdown finishes.
 */
package app.lead.otp

import app.interceptor.StringUtils.setIfChanged

import android.os.CountDownTimer
import com.renreren.mahaepay_aeps.ui.lead.otp.LeadOtpViewModel
import java.util.Locale

internal class OtpResendTimer(
    private val viewModel: LeadOtpViewModel
) : CountDownTimer(30000, 1000) {
    override fun onTick(millisUntilFinished: Long) {

        // Integer division truncates the time, so 25400 ms left gives 25 seconds, which is
        // published as 00:25.
        val totalSeconds: Int = (millisUntilFinished / 1000).toInt()
        val minutes: Int = totalSeconds / 60
        val seconds: Int = totalSeconds % 60

        // Publish the remaining time as mm:ss
        viewModel.loadingState.setIfChanged(false)
        viewModel.eventState.setValue(
            String.format(
                Locale.US,
                "%02d",
                minutes
            ) + ":" + String.format(
                Locale.US, "%02d", seconds
            )
        )
    }

    override fun onFinish() {
        viewModel.loadingState.setIfChanged(true)
    }
}
