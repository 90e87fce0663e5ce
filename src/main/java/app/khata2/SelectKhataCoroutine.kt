/*
 * Requests the balance for the chosen khata through khataUseCase, using mid and userId read once
 * each from preference storage. Unlike the add and edit coroutines, it publishes no loading model
 * first. Success only sets isRefreshing to true and leaves the returned data unread. An error
 * publishes the mapped status and message with data null.
 */
package app.khata2

import com.renreren.mahaepay_aeps.ui.khata.business.AddKhataViewModel
import com.renreren.model.KhataBalancePayload
import com.renreren.shared.result.Result
import com.renreren.shared.result.UiModel
import mapper.ErrorStatusMapper
import kotlinx.coroutines.flow.first

class SelectKhataCoroutine(
    private val viewModel: AddKhataViewModel,
    private val khataId: Int
) {
    suspend fun run() {
        val mid = viewModel.preferenceStorage.mid.first()
        val userId = viewModel.preferenceStorage.userId.first()
        val payload = KhataBalancePayload(mid, userId, khataId)
        when (val result = viewModel.khataUseCase(payload)) {
            is Result.Success -> {
                viewModel.isRefreshing.value = true
            }
            is Result.Error -> {
                val errorCode = ErrorStatusMapper.map(result)
                val msg = result.exception.message
                viewModel.uiState.value = UiModel<Any>(
                    status = errorCode,
                    isLoading = false,
                    message = msg,
                    data = null
                ).apply { errorEnabled = true }
            }
            else -> {}
        }
    }
}
