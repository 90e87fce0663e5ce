/*
 * Loads the electricity providers for one state by sending a getElectricityProviders query through
 * RechargeRepository. From a successful Result it returns only the provider list. Each provider is
 * requested with its form field descriptions, validation rules and dropdown values.
 */
package app.electricity

import app.recharge.data.RechargeRepository
import app.usecase.CoroutineUseCase
import com.renreren.model.CommonPayload
import com.renreren.model.recharge.Provider
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider

class ElectricityProvidersUseCase(
    private val repository: RechargeRepository,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<CommonPayload<String>, List<Provider>>(dispatcherProvider) {

    override suspend fun execute(param: CommonPayload<String>): List<Provider> {
        // param.data is the state id and goes after state_id without quotes or escaping. mid and
        // userId fill ma_user_id and userid.
        val result = repository.fetchElectricityProviders(
            Payload(
                query = "(ma_user_id:${param.mid},userid:${param.userId}, " +
                        "state_id:${param.data})",
                response = "{status, message,respcode, providers{provider_id, provider_name, logo_url," +
                        " fields{label, value, type," + "isEditable, isVisible, validation{min, max, regex}," +
                        " postKey, isRequired, subLabel,ddvalue{key, value}}}}",
                function = "getElectricityProviders",
                mutation = false
            )
        )
        // Only the providers list is returned. Error rethrows its exception, and Loading becomes
        // an AppException.
        return when (result) {
            is Result.Success -> result.data.providers
            is Result.Error -> throw result.exception
            is Result.Loading -> throw AppException("Something went wrong")
        }
    }
}
