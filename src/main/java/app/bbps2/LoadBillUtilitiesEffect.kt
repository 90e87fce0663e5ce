/*
 * Fetches the bill payment utilities once and stores the result in the view model's uiState. It
 * reads the stored user id and mid, sends them in a payload with no data, and maps the repository
 * result to a success or error UI model.
 */
package app.bbps2

import com.renreren.mahaepay_aeps.ui.bbps.BbpsHomeViewModel
import com.renreren.model.CommonPayload
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import mapper.ErrorStatusMapper
import kotlinx.coroutines.flow.first

// Loads the bill payment utilities and publishes them as success or error state.
suspend fun LoadBillUtilitiesEffect(viewModel: BbpsHomeViewModel) {
    // first() suspends until each preference flow emits, then uses only that first value.
    val userId = viewModel.preferenceStorage.userId.first()
    val mid = viewModel.preferenceStorage.mid.first()
    val payload = CommonPayload(
        mid = mid,
        userId = userId,
        data = Unit
    )
    val result = viewModel.repository.invoke(payload)
    val nextState = when (result) {
        is Result.Success -> UiModel<Any>(
            status = Status.SUCCESS,
            loading = false,
            data = result.data
        ).apply {
            isSuccessEnabled = true
        }

        is Result.Error -> UiModel<Any>(
            status = ErrorStatusMapper.statusOf(result),
            loading = false,
            message = result.exception.message,
            data = null
        ).apply {
            isErrorEnabled = true
        }

        else -> return
    }
    viewModel.uiState.value = nextState
}
