package app.recharge.electricity

import com.renreren.mahaepay_aeps.ui.recharge.electricity.StateProviderViewModel
import com.renreren.model.CommonPayload
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.first

/**
 * Coroutine body that loads the list of providers for the selected state.
 *
 * Reads two values from the preference storage, calls the view model's stateRepository
 * with them and the selected circle's state id, and publishes the result to stateUiState.
 */
class LoadProvidersCoroutine(private val stateProviderViewModel: StateProviderViewModel) {

    /**
     * Loads the providers for the selected circle.
     * Updates [stateProviderViewModel]'s stateUiState with a loading model, then with the provider list or the error.
     */
    suspend operator fun invoke() {
        val uiState = stateProviderViewModel.stateUiState
        // Publishes the loading model before the first suspension, so observers see loading while
        // the preferences and repository are awaited.
        uiState.value = UiModel(null, true)
        val preferences = stateProviderViewModel.preferenceStorage
        val repository = stateProviderViewModel.stateRepository
        // first() takes only the current value of each preference flow; later changes are not
        // picked up by this load.
        val mid = preferences.mid.first()
        val userId = preferences.userId.first()
        val stateId = stateProviderViewModel.stateInfo!!
        // Converted with toString, so a numeric id of 27 is sent as "27".
        val circleCodeStr = stateId.stateId.toString()
        val payload = CommonPayload(userId, mid, circleCodeStr)
        val result = repository(payload)
        if (result is Result.Success) {
            val data = result.data
            val successModel = UiModel<Any>(Status.SUCCESS, false, false, null, data)
            successModel.successEnabled = true
            uiState.value = successModel
        } else if (result is Result.Error) {
            // Falls back to Status.ERROR when the lookup yields null.
            val resultStatus = mapper.ErrorStatusMapper.toStatus(result) ?: Status.ERROR
            // The message may be null, in which case the error model carries no text.
            val error = result.exception.message
            val errorResult = UiModel<Any>(resultStatus, false, false, error, null)
            errorResult.errorEnabled = true
            uiState.value = errorResult
        }
    }
}
