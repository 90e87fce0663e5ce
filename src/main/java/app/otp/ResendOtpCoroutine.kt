package app.otp

import com.renreren.mahaepay_aeps.ui.cms.otp.CMSOTViewModel

suspend fun resendOtpCoroutine(viewModel: CMSOTViewModel) {

    // orderId is lateinit; reading it before it is set throws UninitializedPropertyAccessException
    val orderId= viewModel.orderId

// Only the order id is passed; resending needs no otp.
viewModel.otpViewModelDelegate.resendOtp(orderId.orEmpty())

}
