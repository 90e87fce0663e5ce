package com.renreren.mahaepay_aeps.ui.login.otp

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import otp.OtpRepository

class OtpViewModel(
    otpViewModelDelegate: OtpRepository
) : ViewModel(),
    OtpRepository by otpViewModelDelegate {

    var orderId: String = ""

    // The screen reaches the delegated OTP state and calls through this name.
    val repository: OtpRepository get() = this

    init {
        MutableLiveData<Any?>()
        // Any error left in the delegate is cleared when the view model is created.
        otpViewModelDelegate.clearError()
    }
}
