/*
 * Loads the list of insurance providers for a user by sending only ma_user_id and userid to
 * RechargeRepository.fetchInsuranceProviders under the operation getInsuranceProviders. The
 * selection nests each provider's id, name, logo URL and form field definitions, so one call
 * supplies both the providers and the fields each one needs. A Success yields the providers list,
 * an Error rethrows its exception, and Loading becomes an AppException.
 */
package app.insurance.usecase

import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider
import app.recharge.data.RechargeRepository
import app.usecase.CoroutineUseCase
import com.renreren.model.CommonPayload
import com.renreren.model.recharge.InsuranceProviders
import com.renreren.model.recharge.Provider
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result

class LicProviderUseCase constructor(
    private val repository: RechargeRepository,
    dispatcherProvider: DispatcherProvider
) :
    CoroutineUseCase<CommonPayload<Unit>, List<Provider>>(dispatcherProvider) {

    override suspend fun execute(payload: CommonPayload<Unit>): List<Provider> {
        val ma_user_id = payload.mid
        val userid = payload.userId

        // No string values are sent, so nothing needs escaping; with mid 5 and userId 9 the text
        // is (ma_user_id:5,userid:9).
        val params =
            "(ma_user_id:$ma_user_id" + ",userid:$userid" + ")"

        val result: Result<InsuranceProviders> = repository.fetchInsuranceProviders(
            Payload(
                params,
                "{status,message,respcode,providers " +
                    "{provider_id," +
                    "provider_name, logo_url" +
                    ", fields" +
                    " {label,value,type" +
                    ",validation{max,min,regex}," +
                    "isEditable,isVisible," +
                    "postKey,isRequired,subLabel" +
                    "}}}",
                "getInsuranceProviders",
                false
            )
        )

        return when (result) {
            is Result.Success -> {
                result.data.providers
            }

            is Result.Error -> {
                throw result.exception
            }

            is Result.Loading -> throw AppException("Something went wrong")
        }
    }

}
