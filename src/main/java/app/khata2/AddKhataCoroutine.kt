/*
 * Adds a business khata for the stored merchant and reports each stage through the view model's
 * uiState. It first publishes a loading model, then reads mid and userId once each from preference
 * storage and sends them with the name through khataApi. On success it publishes the returned
 * status and starts a fresh load of the khata list.
 */
package app.khata2

import androidx.lifecycle.viewModelScope
import com.renreren.mahaepay_aeps.ui.khata.business.AddKhataViewModel
import com.renreren.model.AddKhataPayload
import com.renreren.shared.result.Result
import com.renreren.shared.result.UiModel
import mapper.ErrorStatusMapper
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class AddKhataCoroutine(
    private val viewModel: AddKhataViewModel,
    private val businessName: String
) {
    suspend fun run() {
        viewModel.uiState.value = UiModel<Any>(isLoading = true)
        val mid = viewModel.preferenceStorage.mid.first()
        val userId = viewModel.preferenceStorage.userId.first()
        val payload = AddKhataPayload(mid, userId, businessName)
        when (val result = viewModel.khataApi(payload)) {
            is Result.Success -> {
                val statusCode = result.data.status
                // apply runs before the assignment, so observers never see this model without
                // successEnabled set.
                viewModel.uiState.value = UiModel<Any>(isLoading = false, data = statusCode).apply { successEnabled = true }
                viewModel.viewModelScope.launch { GetKhataListCoroutine(viewModel).run() }
            }
            is Result.Error -> {
                val errorCode = ErrorStatusMapper.map(result)
                val msg = result.exception.message
                // An error model carries the mapped status, the exception message and data -1. Any
                // other result falls to the empty branch and leaves the loading model in place.
                viewModel.uiState.value = UiModel<Any>(
                    status = errorCode,
                    isLoading = false,
                    message = msg,
                    data = -1
                ).apply { errorEnabled = true }
            }
            else -> {}
        }
    }
}
