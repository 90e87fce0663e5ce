/*
 * Sends a cash-in request built from two ids through BusinessApi.fetchCashIn and unwraps the
 * Result into a BusinessCashIn or a thrown exception, while the dispatcher only passes through to
 * CoroutineUseCase.
 */
package dashboard.usecase

import app.business.api.BusinessApi
import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider
import app.usecase.CoroutineUseCase
import com.renreren.model.BusinessCashIn
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result

/**
 * BusinessCashInUseCase
 * - Fetches cash-in insights for a merchant.
 */
class BusinessCashInUseCase(
    private val repository: BusinessApi,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<Pair<Int, Int>, BusinessCashIn>(dispatcherProvider) {

    override suspend fun execute(input: Pair<Int, Int>): BusinessCashIn {
        // Only the query takes input: first becomes ma_user_id and second becomes userid, so
        // Pair(12, 34) gives (ma_user_id:12,userid:34).
        val payload = Payload(
            query = "(ma_user_id:${input.first},userid:${input.second})",
            response = "{status,message,respcode,cashInArray{transactionVolumeValue,title,colorCode,transactionVolume,lastMonthTransactionVolume,percentageForVolume,percentageForVolumeValue,growthRateFlagForVolume},cashInThisMonth,cashInLastMonth,percentageForCashIn,percentageForCashInValue,growthRateFlagForCashIn}",
            function = "cashIn",
            false
        )

        // Error rethrows the repository's exception unchanged, and a Loading reply is turned into
        // a generic AppException rather than returned.
        return when (val result = repository.fetchCashIn(payload)) {
            is Result.Success -> result.data
            is Result.Error -> throw result.exception
            is Result.Loading -> throw AppException("Something went wrong")
        }
    }
}
