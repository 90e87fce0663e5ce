/*
 * Runs LeadMerchantStateUseCase for a state id and publishes each step as a UiModel in a StateFlow
 * that starts with progress off. Progress is switched on before the call, then replaced by a
 * success model holding the data or an error model with a status and message.
 */
package app.state

import app.lead.LeadMerchantStateUseCase
import mapper.toStatus
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class StateListDelegateImps(private val repository: LeadMerchantStateUseCase) : StateListDelegate {
    private val _state = MutableStateFlow<UiModel<Any>>(UiModel(showProgress = false))
    override val state: StateFlow<UiModel<Any>>
        get() = _state

    override suspend fun stateList(stateId: String) {
        _state.value = UiModel(showProgress = true)
        val result = repository(stateId)
        when (result) {
            is Result.Success<*> -> {
                val model = UiModel<Any>(Status.SUCCESS, false, data = result.data)
                // The enabled flag is set before the model is assigned, so collectors never see it
                // unset.
                model.successEnabled = true
                _state.value = model
            }

            is Result.Error -> {
                val model = UiModel<Any>(
                    result.toStatus(),
                    false,
                    errorMessage = result.exception.message
                )
                model.errorEnabled = true
                _state.value = model
            }
            // Loading leaves the progress state as it is
            else -> Unit
        }
    }
}
