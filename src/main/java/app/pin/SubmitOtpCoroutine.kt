package app.pin

import com.renreren.mahaepay_aeps.ui.pin.OTPPinViewModel

/**
 * Sends the given answer together with the view model's orderId (pinTitle), securityAnswer (pinHint)
 * and pin (pinSubtitle).
 */
suspend fun OTPPinViewModel.submitOtp(answer: String) {
    verifyOtp(answer, pinTitle, pinHint, pinSubtitle)
}
