/*
 * Fetches earnings for two ids and a type string: all three go into one Payload query, and the
 * Result from BusinessApi.fetchEarnings becomes the returned response or a thrown exception.
 */
package dashboard.usecase

import app.business.api.BusinessApi
import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider
import app.usecase.CoroutineUseCase
import com.renreren.model.BusinessEarningsResponse
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result

/**
 * BusinessEarningsUseCase
 * - Typed payload for type param
 */
class BusinessEarningsUseCase(
    private val repository: BusinessApi,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<Triple<Int, Int, String>, BusinessEarningsResponse>(dispatcherProvider) {

    override suspend fun execute(input: Triple<Int, Int, String>): BusinessEarningsResponse {
        // Triple(12, 34, "month") yields (ma_user_id:12,userid:34,type:month), with the type
        // string inserted as it is and without quotes.
        val payload = Payload(
            query = "(ma_user_id:${input.first},userid:${input.second},type:${input.third})",
            response = "{status,message,respcode,earningsObj{earnings,previousEarnings,percentageEarnings,growthRateFlagForEarnings},earningsDataList{TxnDate,amount}}",
            function = "earnings",
            false
        )

        // With no else branch, this when compiles only while these three cases cover every Result
        // subtype.
        return when (val result = repository.fetchEarnings(payload)) {
            is Result.Success -> result.data
            is Result.Error -> throw result.exception
            is Result.Loading -> throw AppException("Something went wrong")
        }
    }
}
