package app.taltazo.otp

import com.renreren.mahaepay_aeps.ui.taltazo.otp.TaltazoOtpViewModel

/**
 * Sends the entered OTP together with the view model's current mobile, customerId and operation.
 */
suspend fun TaltazoOtpViewModel.onClick(otp: String) {
    performOperation(otp, mobile, customerId, customerOperation)
}
