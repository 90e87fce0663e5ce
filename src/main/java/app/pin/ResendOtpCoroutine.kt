/*
 * Suspends while the view model's delegate runs verifyOtp for its orderId.
 */
package app.pin

import com.renreren.mahaepay_aeps.ui.pin.OTPPinViewModel

suspend fun OTPPinViewModel.resendOtp() {
    delegate.verifyOtp(orderId)
}
