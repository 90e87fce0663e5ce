/*
 * Carries the order id, new PIN and answer for OTP verification. All PinActions members go to the
 * given delegate, which is reset once on creation.
 */
package com.renreren.mahaepay_aeps.ui.pin

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.pin.PinActions

/**
 * ViewModel for the OTP PIN verification screen.
 */
class OTPPinViewModel(
    otpViewModelDelegate: PinActions
) : ViewModel(), PinActions by otpViewModelDelegate {

    lateinit var orderId: String
    lateinit var newPin: String
    lateinit var securityAnswer: String

    private val state = MutableLiveData<Any>()

    init {
        otpViewModelDelegate.reset()
    }
}
