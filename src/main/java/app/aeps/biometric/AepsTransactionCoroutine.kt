/*
 * Drives one AEPS transaction for the capture screen through the view model's uiState. A loading
 * model goes out first; then one of three repository calls is chosen by transactionType and
 * awaited. Its Result becomes either a success model carrying the data or an error model carrying
 * the mapped status and message. The three branches differ only in the repository they call.
 */
package app.aeps.biometric

import com.renreren.mahaepay_aeps.ui.aeps.biometric.CaptureBiometricViewModel
import com.renreren.model.aeps.DoTransactionPayload
import com.renreren.shared.result.Result
import com.renreren.shared.result.UiModel
import mapper.ErrorStatusMapper

// Shows the loading state, runs the use case for the transaction type and publishes its result.
suspend fun aepsTransactionCoroutine(
    viewModel: CaptureBiometricViewModel,
    payload: DoTransactionPayload
) {
    viewModel.uiState.value = UiModel<Any?>(isLoading = true)
    viewModel.isProcessing.value = false
    // Only CW, BE and MS are handled; any other type leaves uiState on the loading model set
    // above.
    when(payload.transactionType) {
        "CW" -> {
            // A Loading result also leaves the loading model in place.
            when (val res = viewModel.aepsRepository(payload)){
                is Result.Loading -> Unit
                is Result.Success -> {
                    // isSuccessEnabled is what the capture content checks before acting on the
                    // returned data.
                    viewModel.uiState.value = UiModel<Any?>(isLoading = false, data = res.data).apply { isSuccessEnabled = true }
                }
                is Result.Error -> {
                    // ErrorStatusMapper.map(res) supplies the first argument, the exception
                    // message becomes errorMessage, and isErrorEnabled marks the model as an
                    // error.
                    viewModel.uiState.value = UiModel<Any?>(
                        ErrorStatusMapper.map(res),
                        isLoading = false,
                        errorMessage = res.exception.message
                    ).apply { isErrorEnabled=true }
                }
            }
        }
        "BE" -> {
            when (val res = viewModel.transactionRepository(payload)){
                is Result.Loading -> Unit
                is Result.Success -> {
                    viewModel.uiState.value = UiModel<Any?>(isLoading = false, data = res.data).apply { isSuccessEnabled = true }
                }
                is Result.Error -> {
                    viewModel.uiState.value = UiModel<Any?>(
                        ErrorStatusMapper.map(res),
                        isLoading = false,
                        errorMessage = res.exception.message
                    ).apply { isErrorEnabled=true }
                }
            }
        }
        "MS" -> {
            when (val res = viewModel.commonRepository(payload)){
                is Result.Loading -> Unit
                is Result.Success -> {
                    viewModel.uiState.value = UiModel<Any?>(isLoading = false, data = res.data).apply { isSuccessEnabled = true }
                }
                is Result.Error -> {
                    viewModel.uiState.value = UiModel<Any?>(
                        ErrorStatusMapper.map(res),
                        isLoading = false,
                        errorMessage = res.exception.message
                    ).apply { isErrorEnabled=true }
                }
            }
        }
    }
}
