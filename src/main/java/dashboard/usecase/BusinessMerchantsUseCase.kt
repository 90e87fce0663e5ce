/*
 * Requests merchant-base figures for a pair of ids through BusinessApi.fetchMerchants and returns
 * the BusinessMerchantsResponse, turning any Result other than Success into a thrown exception.
 */
package dashboard.usecase

import app.business.api.BusinessApi
import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider
import app.usecase.CoroutineUseCase
import com.renreren.model.BusinessMerchantsResponse
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result

/**
 * BusinessMerchantsUseCase
 * - Fetches merchant insights.
 */
class BusinessMerchantsUseCase(
    private val repository: BusinessApi,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<Pair<Int, Int>, BusinessMerchantsResponse>(dispatcherProvider) {

    /**
     * Input order matters: first is ma_user_id and second is userid, so swapping the pair swaps
     * the ids in the query.
     */
    override suspend fun execute(input: Pair<Int, Int>): BusinessMerchantsResponse {
        val payload = Payload(
            query = "(ma_user_id:${input.first},userid:${input.second})",
            response = "{status,message,respcode,merchants{totalMerchantBase,newMerchantsThisMonth,newMerchantsLastMonth,newMerchantsBusinessMonthly,newMerchantsBusinessLastMonth,percentageForMerchants,growthRateFlagForMerchants}}",
            function = "merchants",
            false
        )

        // Result.Error carries its own exception, which is thrown as it is so its type and message
        // reach the caller, while Loading alone gets the fixed "Something went wrong" message.
        return when (val result = repository.fetchMerchants(payload)) {
            is Result.Success -> result.data
            is Result.Error -> throw result.exception
            is Result.Loading -> throw AppException("Something went wrong")
        }
    }
}
