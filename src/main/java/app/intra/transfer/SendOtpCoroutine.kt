/*
 * Requests an OTP for the entered amount, showing progress via progressState. On success the
 * loaded charges plus the returned otpOrderId become a payload sent on eventChannel; on failure a
 * mapped error model with errorEnabled is shown.
 */
package app.intra.transfer

import mapper.ErrorStatusMapper
import intra.transfer.IntraVerifyPayload
import com.renreren.mahaepay_aeps.ui.intra.IntraTransferViewModel
import com.renreren.shared.result.Result
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.first

internal class SendOtpCoroutine(private val viewModel: IntraTransferViewModel) {
    suspend fun invoke() {
        viewModel.progressState.value = UiModel(isLoading = true)
        val payload = IntraVerifyPayload(
            userId = viewModel.preferenceStorage.userId.first(),
            maUserId = viewModel.preferenceStorage.mid.first(),
            amount = viewModel.amountInput.value
        )
        when (val result = viewModel.intraTransferRepository(payload)) {
            is Result.Success -> {
                // With no charges loaded nothing is sent, but loading is still turned off below.
                viewModel.chargesState.value.data?.let { charges ->
                    viewModel.eventChannel.trySend(viewModel.generatePayload(charges, result.data.otpOrderId))
                }
            }
            is Result.Error -> {
                val uiModel = UiModel<Any>(
                    data = ErrorStatusMapper.map(result),
                    isLoading = false,
                    error = result.exception.message
                )
                uiModel.errorEnabled = true
                viewModel.progressState.value = uiModel
                // Returning here keeps the error model from being replaced by the plain
                // non-loading one; other result types also return without changing progressState.
                return
            }
            else -> return
        }
        viewModel.progressState.value = UiModel(isLoading = false)
    }
}
