/*
 * Delegates entirely to executeLoginOtp, suspending the caller until it completes.
 */
package app.otp.coroutine

import com.renreren.mahaepay_aeps.ui.otp.OtpViewModel

suspend fun OtpViewModel.cwlAddBank() {
    return executeLoginOtp()
}
