/*
 * Loads the state list for the current user into the StateViewModel and publishes loading, success
 * or error through its uiState. It reads userId and maUserId from preference storage, calls the
 * state repository with that pair, then replaces the view model's states list with the returned
 * states.
 */
package app.quaritec.state

import com.renreren.mahaepay_aeps.ui.quaritec.address.state.StateViewModel
import com.renreren.model.QuaritecState
import com.renreren.shared.result.Result
import com.renreren.shared.result.UiModel
import mapper.ErrorStatusMapper
import kotlinx.coroutines.flow.first

class StateInitCoroutine(private val viewModel: StateViewModel) {

    suspend fun run() {
        viewModel.uiState.value = UiModel(isLoading = true)
        when (val result =
            viewModel.stateRepository.invoke(
                Pair(
                    viewModel.preferenceStorage.userId.first(),
                    viewModel.preferenceStorage.maUserId.first()
                )
            )) {
            is Result.Success -> {
                if (viewModel.states.isNotEmpty()) {
                    viewModel.states.clear()
                }
                // A null states field leaves the list empty, since any old entries were cleared
                // above, yet the success flag is still set.
                result.data.states?.let { viewModel.states.addAll(it) }
                viewModel.uiState.value = UiModel<List<QuaritecState>>(isLoading = false, data = viewModel.states)
                    .also { it.isSuccessEnabled = true }
            }
            is Result.Error -> {
                viewModel.uiState.value =
                    UiModel<List<QuaritecState>>(ErrorStatusMapper.map(result), isLoading = false, errorMsg = result
                        .exception.message)
                        .also { it.isErrorEnabled = true }
            }
            is Result.Loading -> Unit
        }
    }
}
