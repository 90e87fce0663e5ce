/*
 * Runs the merchant-cities use case and mirrors its outcome into one state flow that observers
 * read. Each fetch first publishes a loading state. It then replaces that state with a success
 * model holding the data, or with an error model carrying a mapped status and the exception
 * message.
 */
package app.aeps.city

import app.lead.LeadMerchantCitiesUseCase
import com.renreren.model.CitiesPayload
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import mapper.ErrorStatusMapper

class CityListDelegateImpl(
    private val cityListAction: LeadMerchantCitiesUseCase
) : CityListDelegate {

    /**
     * Starts idle and not loading, so observers see no loading state before the first fetch.
     */
    private val _cityListState = MutableStateFlow(UiModel<Any>(isLoading = false))
    override val cityListState: StateFlow<UiModel<Any>> get() = _cityListState

    override suspend fun fetchCityList(payload: CitiesPayload) {
        // Set before the suspend call, so collectors see loading while the use case runs.
        _cityListState.value = UiModel(isLoading = true)
        val result = cityListAction(payload)

        // Results other than Success or Error leave the loading state in place.
        when (result) {
            is Result.Success -> {
                _cityListState.value = UiModel<Any>(
                    status = Status.SUCCESS,
                    isLoading = false,
                    data = result.data
                ).apply { successEnabled = true }
            }

            is Result.Error -> {
                _cityListState.value = UiModel<Any>(
                    status = ErrorStatusMapper.toStatus(result),
                    isLoading = false,
                    message = result.exception.message,
                    data = null
                ).apply { errorEnabled = true }
            }

            else -> Unit
        }
    }
}
