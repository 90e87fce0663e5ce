/*
 * Calls the view model's payeeIdUseCase for type "Mobile" and reports progress and result through
 * its uiState: a loading model first, then either a success model carrying the data or an error
 * model carrying the exception message.
 */
package app.state2

import mapper.ErrorStatusMapper
import com.renreren.mahaepay_aeps.ui.recharge.mobile.operator.MobileCircleOperatorViewModel
import com.renreren.model.CommonPayload
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.first

class OperatorsListLoader(private val viewModel: MobileCircleOperatorViewModel) {
    suspend fun load() {
        viewModel.uiState.value = UiModel<Any>(isLoading = true)

        // mid and userId are each read as the first value their preference flow emits, suspending
        // until one arrives.
        val mid = viewModel.preferenceStorage.mid.first()
        val userId = viewModel.preferenceStorage.userId.first()
        val result = viewModel.payeeIdUseCase(
            CommonPayload(
                userId = userId,
                mid = mid,
                data = "Mobile"
            )
        )

        // Any other Result variant leaves uiState at the loading model set at the start.
        when (result) {
            is Result.Success -> {
                viewModel.uiState.value =
                    UiModel<Any>(Status.SUCCESS, false, data = result.data).apply { isSuccessEnabled = true }
            }

            is Result.Error -> {
                // When ErrorStatusMapper.toStatus(result) yields null, the status falls back to Status.ERROR.
                viewModel.uiState.value =
                    UiModel<Any>(ErrorStatusMapper.toStatus(result) ?: Status.ERROR, false, message = result.exception.message).apply {
                        isErrorEnabled = true
                    }
            }

            else -> Unit
        }
    }
}
