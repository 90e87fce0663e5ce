/*
 * Suspends while the delegate submits the answer with this view model's orderId, securityAnswer
 * and pin.
 */
package app.pin

import com.renreren.mahaepay_aeps.ui.pin.OTPPinViewModel

suspend fun OTPPinViewModel.submitOtp(answer: String) {
    delegate.submitSecurityAnswers(answer, orderId, securityAnswer, pin)
}
