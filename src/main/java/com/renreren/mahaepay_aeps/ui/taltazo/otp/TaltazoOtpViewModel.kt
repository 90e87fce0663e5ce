package com.renreren.mahaepay_aeps.ui.taltazo.otp

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renreren.mahaepay_aeps.ui.taltazo.TaltazoCustomerOperation
import app.taltazo.otp.TaltazoOtpSource

/** TaltazoOtpViewModel :
 * Holds the mobile number, retry count and customer operation of the OTP screen and
 * delegates the OTP handling to [TaltazoOtpSource]
 * */
class TaltazoOtpViewModel(private val otpViewModelDelegate: TaltazoOtpSource) : ViewModel(),TaltazoOtpSource by otpViewModelDelegate {
   private val otpValid : MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Reading this before the fragment assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var mobile : String
    var customerId : Int = 0
    lateinit var customerOperation :TaltazoCustomerOperation
    /**
     * The delegate is a constructor parameter, so it is ready before reset() runs here.
     */
    init {
        reset()
    }
}
