/*
 * Fetches business overview statistics for two ids: execute fixes the function name and field
 * selection, fills the query from the pair and unwraps the Result from BusinessApi.fetchOverview.
 */
package dashboard.usecase

import app.business.api.BusinessApi
import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider
import app.usecase.CoroutineUseCase
import com.renreren.model.BusinessOverviewResponse
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result

/**
 * BusinessOverviewUseCase
 * - Fetches business overview statistics.
 */
class BusinessOverviewUseCase(
    private val repository: BusinessApi,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<Pair<Int, Int>, BusinessOverviewResponse>(dispatcherProvider) {

    override suspend fun execute(input: Pair<Int, Int>): BusinessOverviewResponse {
        // The fourth Payload argument is passed by position after named ones, which Kotlin allows
        // only while every argument sits in its declared position, so reordering Payload's
        // parameters breaks this call.
        val payload = Payload(
            query = "(ma_user_id:${input.first},userid:${input.second})",
            response = "{status,message,respcode,businessOverviewArray{title,transactionVolume,previousTransactionVolume,percentageForVolume,growthRateFlagForVolume}}",
            function = "businessOverview",
            false
        )

        // Success returns the data unchanged and the other two branches throw, so execute either
        // returns the data or throws.
        return when (val result = repository.fetchOverview(payload)) {
            is Result.Success -> result.data
            is Result.Error -> throw result.exception
            is Result.Loading -> throw AppException("Something went wrong")
        }
    }
}
