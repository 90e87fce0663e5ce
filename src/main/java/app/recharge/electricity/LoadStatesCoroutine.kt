package app.recharge.electricity

import com.renreren.mahaepay_aeps.ui.recharge.electricity.StateProviderViewModel
import com.renreren.model.CommonPayload
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.first

/**
 * Coroutine body that loads the list of states.
 *
 * Reads two values from the preference storage, calls the view model's providerRepository
 * with them and publishes the result to providerUiState.
 */
class LoadStatesCoroutine(private val stateProviderViewModel: StateProviderViewModel) {

    /**
     * Loads the states using the values stored in preferences.
     * Updates [stateProviderViewModel]'s providerUiState with a loading model, then with the state list or the error.
     */
    suspend operator fun invoke() {
        val uiState = stateProviderViewModel.providerUiState
        // Set before any suspension, so the loading state is visible while the token, device id
        // and repository call are awaited.
        uiState.value = UiModel(null, true)
        val preferences = stateProviderViewModel.preferenceStorage
        val repository = stateProviderViewModel.providerRepository
        // first() reads only the current stored value; later changes are not seen by this load.
        val mid = preferences.mid.first()
        val userId = preferences.userId.first()
        // This request needs no extra parameter, so Unit fills the third payload slot.
        val payload = CommonPayload(userId, mid, Unit)
        val result = repository(payload)
        if (result is Result.Success) {
            val data = result.data
            val successModel = UiModel<Any>(Status.SUCCESS, false, false, null, data)
            successModel.successEnabled = true
            uiState.value = successModel
        } else if (result is Result.Error) {
            // Falls back to Status.ERROR when the lookup yields null.
            val resultStatus = mapper.ErrorStatusMapper.toStatus(result) ?: Status.ERROR
            val error = result.exception.message
            val errorResult = UiModel<Any>(resultStatus, false, false, error, null)
            errorResult.errorEnabled = true
            uiState.value = errorResult
        }
    }
}
