/*
 * Holds the order id for the OTP screen, exposes the delegate's members and starts the delegate's
 * timer once on creation.
 */
package com.renreren.mahaepay_aeps.ui.cms.otp

import androidx.lifecycle.ViewModel
import app.otp.OtpPinViewModelDelegate

class CMSOTViewModel(
    val otpViewModelDelegate: OtpPinViewModelDelegate
) : ViewModel(),
    OtpPinViewModelDelegate by otpViewModelDelegate {

    var orderId:String? = null
    init {
        otpViewModelDelegate.startTimer()
    }
}
