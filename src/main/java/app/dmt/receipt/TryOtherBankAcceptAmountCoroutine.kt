package app.dmt.receipt

import com.renreren.mahaepay_aeps.ui.dmt.receipt.DmtReceiptViewModel
import com.renreren.model.TryWithAcceptAmountPayload
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import app.interceptor.CryptoUtils
import mapper.ErrorStatusMapper
import kotlinx.coroutines.flow.first

suspend fun TryOtherBankAcceptAmountCoroutine(viewModel: DmtReceiptViewModel) {

    // first() takes the currently stored value and stops collecting, so a change during the
    // request is not seen.
    val mid = viewModel.preferenceStorage.mid.first()

    val userId: Int = viewModel.preferenceStorage.userId.first()
    // A new trace id is generated on every call, so a retry never reuses the previous one.
    val uniqueTraceId = CryptoUtils.generateTransactionId(4)

    // Empty when no reference number is set
    val referenceNumber = viewModel.referenceNumber ?: ""

    // Zero when no amount is set
    val cardAmount = viewModel.cardAmount?.toInt() ?: 0

    // Payload contains all required parameters for attempting the "accept amount" transfer
    val tryWithAcceptAmountPayload = TryWithAcceptAmountPayload(
        mid = mid,
        userId = userId,
        aggregatorOrderId = uniqueTraceId,
        refAggregatorOrderId = referenceNumber,
        maBankTypeId = cardAmount
    )

    // Both branches replace uiState outright, discarding whatever state was shown before the
    // request.
    when (val result = viewModel.tryWithAcceptAmountUseCase(tryWithAcceptAmountPayload)) {

        // On success, transaction response is wrapped within UiModel with SUCCESS state
        is Result.Success -> {
            // apply sets the flag before the assignment, so observers never see this SUCCESS state
            // without it.
            viewModel.uiState.value =
                UiModel<Any?>(Status.SUCCESS, false, data = result.data).apply { successEnabled = true }
        }

        // On error, the status is derived from the error via ErrorStatusMapper
        is Result.Error -> {
            // data is null here, so any earlier success data disappears from the state along with
            // the flag.
            viewModel.uiState.value =
                UiModel<Any?>(
                    ErrorStatusMapper.toStatus(result),
                    false,
                    errorMessage = result.exception.message,
                    data = null
                ).apply { errorEnabled = true }
        }

        else -> Unit
    }
}
