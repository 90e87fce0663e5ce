/*
 * Loads the merchant's active POS list into activateUiState. It sets a loading model, reads the
 * merchant and user ids from preference storage and queries posRepository. It then stores either a
 * success model holding the raw response data or an error model with the exception message.
 */
package app.pos

import mapper.ErrorStatusMapper
import com.renreren.mahaepay_aeps.ui.pos.POSActivateViewModel
import com.renreren.model.ActivePosListPayload
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.first

suspend fun ActivePosListCoroutine(
    viewModel: POSActivateViewModel
) {

    // This loading model stays if the repository returns Result.Loading. This function writes
    // activateUiState, not the activateResultState used for activation and serial checks, so the
    // list state is kept apart from theirs.
    viewModel.activateUiState.value = UiModel<Any>(isLoading = true)
    val merchantId =
        viewModel.preferenceStorage.maUserId.first()
        val userId =
            viewModel.preferenceStorage.userId.first()

    val params = ActivePosListPayload(
        userId = userId,
        maUserId = merchantId
    )

    // Response data is passed on unmapped; errors fall back to Status.ERROR when ErrorStatusMapper.toStatus gives
    // null.
    when (val response = viewModel.posRepository.invoke(params)) {

             is Result.Success -> {
                    val responseData = response.data
                    val uiState = UiModel<Any>(Status.SUCCESS, false, data = responseData)
                    uiState.isSuccessEnabled = true
                    viewModel.activateUiState.value = uiState

            }
            is Result.Error -> {
                    viewModel.activateUiState.value = UiModel<Any>(
                        ErrorStatusMapper.toStatus(response) ?: Status.ERROR,
                        false,
                        errorMessage = response.exception.message
                    ).apply { isErrorEnabled = true }

            }
            is Result.Loading -> Unit
        }

}
