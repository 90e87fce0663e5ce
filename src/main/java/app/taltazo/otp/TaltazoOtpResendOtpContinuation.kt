package app.taltazo.otp

import com.renreren.mahaepay_aeps.ui.taltazo.otp.TaltazoOtpViewModel

/**
 * Asks for a new OTP for the same mobile, passing the current customerId.
 */
suspend  fun TaltazoOtpViewModel.resendOtp() {
    requestOtp(mobile, customerId)
}
