/*
 * Builds a credit-reverse payload from the given one, putting in the stored userId and mid, and
 * keeps it on the view model as otpAnalytics.
 */
package app.otp.coroutine

import app.transaction.CreditReversePayLoad as CreditReversePayload
import com.renreren.mahaepay_aeps.ui.otp.OtpViewModel
import kotlinx.coroutines.flow.first

class UpdateReversePayloadJob(
    private val viewModel: OtpViewModel,
    private val reversePayload: CreditReversePayload
) {

    suspend operator fun invoke() {
        // Each first() reads the current stored value once; the constructor takes userId before
        // mid, the reverse of the order they are read here.
        val mid = viewModel.preferenceStorage.mid.first()
        val userId = viewModel.preferenceStorage.userId.first()
        // The action is fixed to "RESEND". For otpType 21, VerifyOtpApiJob overwrites it with
        // otpAction before verifying.
        viewModel.otpAnalytics = CreditReversePayload(
            userId,
            mid,
            "RESEND",
            reversePayload.retailerId,
            reversePayload.transactionOrderId,
            reversePayload.transactionOrderDate,
            reversePayload.creditAmount,
            reversePayload.orderId
        )
    }
}
