package app.pin

import com.renreren.mahaepay_aeps.ui.pin.OTPPinViewModel

/**
 * Calls resendOtp with orderId (pinTitle) alone; no answer or pin is sent.
 */
suspend fun OTPPinViewModel.resendOtp() {
    resendOtp(pinTitle)
}
