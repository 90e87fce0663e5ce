package app.otp

import com.renreren.mahaepay_aeps.ui.cms.otp.CMSOTViewModel

suspend fun onClickCoroutine(viewModel: CMSOTViewModel, otp:String) {

    // orderId is lateinit; reading it before it is set throws UninitializedPropertyAccessException
    val orderId= viewModel.orderId

    // otp is passed as given, with no empty or length check here.
    viewModel.otpViewModelDelegate.verifyOtp(otp, orderId.orEmpty())


}
