/*
 * Builds the DMT refund payload for the verify step from the screen's refund model plus the stored
 * mid and userId, and stores it on the view model as refundPayload.
 */
package app.otp.coroutine

import com.renreren.mahaepay_aeps.ui.model.dmt.DmtRefundPayloadUiModel
import com.renreren.mahaepay_aeps.ui.otp.OtpViewModel
import com.renreren.model.DmtRefundCommonPayload
import kotlinx.coroutines.flow.first

class DmtRefundVerifyPayloadJob(
    private val viewModel: OtpViewModel,
    private val refundPayload: DmtRefundPayloadUiModel
) {
    suspend operator fun invoke() {
        // Each first() suspends until its preference flow emits once and takes that value.
        val mid = viewModel.preferenceStorage.mid.first()
        val userId = viewModel.preferenceStorage.userId.first()
        viewModel.refundPayload = DmtRefundCommonPayload(
            refundPayload.uic,
            mid,
            userId,
            refundPayload.mobileNumber,
            refundPayload.sessionRQ,
            refundPayload.maTransfersId,
            refundPayload.orderId,
            action = "VERIFY",
            renrerenOtp = refundPayload.renrerenOtp
        )
    }
}
