/*
 * Builds a refund OTP request from stored preferences and the view model's credential data, then
 * calls the send-OTP use case once. The result becomes a UiModel on viewModel.uiState. The refund
 * type given at construction is sent as maTransfersId in the request and is also kept in the
 * success payload, next to the returned orderId.
 */
package app.dmt.refund

import com.renreren.mahaepay_aeps.ui.dmt.refund.DmtRefundListViewModel
import com.renreren.mahaepay_aeps.ui.model.dmt.DmtRefundPayloadUiModel
import com.renreren.model.DmtRefundCommonPayload
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.first
import mapper.ErrorStatusMapper

class RefundApiCoroutine(
    private val viewModel: DmtRefundListViewModel,
    private val refundType: Int,
) {

    /**
     * Reads both ids, sends the OTP request with option "SEND", then publishes either outcome
     * to viewModel.uiState.
     */
    suspend operator fun invoke() {
        // first() suspends until the flow emits once, so invoke waits for both stored ids before
        // building the request.
        val mid = viewModel.preferenceStorage
            .mid
            .first()

        val userId = viewModel.preferenceStorage
            .userId
            .first()

        val dmtPayload = DmtRefundCommonPayload(
            uic = viewModel.dmtCredentialData.uic,
            mid = mid,
            userId = userId,
            mobileNumber = viewModel.dmtCredentialData.mobileNumber,
            sessionRQ = viewModel.dmtCredentialData.sessionRQ,
            maTransfersId = refundType,
            action = "SEND"
        )

        val result = viewModel.refundSendOtpUseCase(dmtPayload)

        // Any result other than Success or Error leaves uiState unchanged.
        when (result) {
            is Result.Success -> {
                // Pairs the orderId from the response with the same credentials and refund type
                // for the next step.
                val dmtPayload = DmtRefundPayloadUiModel(
                    uic = viewModel.dmtCredentialData.uic,
                    mobileNumber = viewModel.dmtCredentialData.mobileNumber,
                    sessionRQ = viewModel.dmtCredentialData.sessionRQ,
                    maTransfersId = refundType,
                    orderId = result.data.orderId
                )
                viewModel.uiState.value = UiModel(
                    status = Status.SUCCESS,
                    false,
                    data = dmtPayload
                ).apply { successEnabled = true }
            }

            is Result.Error -> {
                // The status comes from ErrorStatusMapper instead of a fixed value, and data stays
                // null.
                viewModel.uiState.value = UiModel(
                    status = ErrorStatusMapper.toStatus(result),
                    false,
                    errorMessage = result.exception.message,
                    data = null
                ).apply { errorEnabled = true }
            }

            else -> {}
        }
    }

}
