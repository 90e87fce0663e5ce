/*
 * Sends a business name for the khata with khataId through khataService. It first publishes a
 * loading model, then reads mid and userId once each from preference storage. On success it
 * publishes the returned status and reloads the khata list. On error it publishes the mapped
 * status and message.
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

class EditKhataCoroutine(
    private val viewModel: AddKhataViewModel,
    private val businessName: String,
    private val khataId: Int
) {
    suspend fun run() {
        viewModel.uiState.value = UiModel<Any>(isLoading = true)
        val mid = viewModel.preferenceStorage.mid.first()
        val userId = viewModel.preferenceStorage.userId.first()
        // This payload also carries khataId, which identifies the existing khata the name is sent
        // for.
        val payload = AddKhataPayload(mid, userId, businessName, khataId)
        when (val result = viewModel.khataService(payload)) {
            is Result.Success -> {
                val statusCode = result.data.status
                viewModel.uiState.value = UiModel<Any>(isLoading = false, data = statusCode).apply { successEnabled = true }
                viewModel.viewModelScope.launch { GetKhataListCoroutine(viewModel).run() }
            }
            is Result.Error -> {
                val errorCode = ErrorStatusMapper.map(result)
                val msg = result.exception.message
                // data -1 marks the error model. Results that are neither Success nor Error change
                // nothing, so the loading model set at the start stays.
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
