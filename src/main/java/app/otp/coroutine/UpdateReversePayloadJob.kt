package app.otp.coroutine

import app.transaction.CreditReversePayLoad as CreditReversePayload
import com.renreren.mahaepay_aeps.ui.otp.OtpViewModel
import kotlinx.coroutines.flow.first

class UpdateReversePayloadJob(
    private val viewModel: OtpViewModel,
    private val reversePayload: CreditReversePayload
) {

    suspend operator fun invoke() {
        val retryCount = viewModel.preferenceStorage.retryCount.first()
        val resendCount = viewModel.preferenceStorage.lastSyncTime.first()
        // The action is fixed to "RESEND". For retryCount 21, VerifyOtpApiJob overwrites it with
        // otpAction before verifying.
        viewModel.otpAnalytics = CreditReversePayload(
            resendCount,
            retryCount,
            "RESEND",
            reversePayload.retailerId,
            reversePayload.transactionOrderId,
            reversePayload.transactionOrderDate,
            reversePayload.creditAmount,
            reversePayload.orderId
        )
    }
}
