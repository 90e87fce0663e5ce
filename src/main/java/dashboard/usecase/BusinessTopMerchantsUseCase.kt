/*
 * Requests the top-merchants list for two ids from BusinessApi.fetchTopMerchants and returns its
 * response, throwing on Error or Loading.
 */
package dashboard.usecase

import app.business.api.BusinessApi
import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider
import app.usecase.CoroutineUseCase
import com.renreren.model.BusinessTopMerchantsResponse
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result

/**
 * BusinessTopMerchantsUseCase
 * - Merchant list insights.
 */
class BusinessTopMerchantsUseCase(
    private val repository: BusinessApi,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<Pair<Int, Int>, BusinessTopMerchantsResponse>(dispatcherProvider) {

    override suspend fun execute(input: Pair<Int, Int>): BusinessTopMerchantsResponse {
        // The fixed selection names topMerchantsList with companyName, merchantName and
        // transactionAmount, beside status, message and respcode, and Pair(7, 8) makes the query
        // (ma_user_id:7,userid:8).
        val payload = Payload(
            query = "(ma_user_id:${input.first},userid:${input.second})",
            response = "{status,message,respcode,topMerchantsList{companyName,merchantName,transactionAmount}}",
            function = "topMerchants",
            false
        )

        // Error's exception is rethrown, not wrapped, so the caller sees the repository's own
        // exception type.
        return when (val result = repository.fetchTopMerchants(payload)) {
            is Result.Success -> result.data
            is Result.Error -> throw result.exception
            is Result.Loading -> throw AppException("Something went wrong")
        }
    }
}
