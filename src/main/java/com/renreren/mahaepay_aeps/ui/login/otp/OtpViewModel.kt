package com.renreren.mahaepay_aeps.ui.login.otp

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import otp.OtpRepository

class OtpViewModel(
    otpViewModelDelegate: OtpRepository
) : ViewModel(),
    OtpRepository by otpViewModelDelegate {

    var orderId: String? = null

    init {
        MutableLiveData<Any?>()
        // Any error left in the delegate is cleared when the view model is created.
        otpViewModelDelegate.clearError()
    }
}
