package app.otp.coroutine

import com.renreren.mahaepay_aeps.ui.otp.OtpViewModel
import credit2.ApproveRejectCreditRequestPayload

/** Stores the approve/reject credit request payload on the view model. */
internal fun updateApproveRejectPayloadCoroutine(viewModel: OtpViewModel, params: ApproveRejectCreditRequestPayload) {
    // Replaces any payload stored earlier. Nothing is sent or published here.
    viewModel.otpMessageMapper = params
}
