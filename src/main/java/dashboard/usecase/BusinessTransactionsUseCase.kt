/*
 * Fetches transaction-channel totals: the ids and a type string travel in one CommonPayload, which
 * execute spreads into the query before calling BusinessApi.fetchTransactions and unwrapping its
 * Result. Unlike the pair-based use cases, the input is a named type, so mid, userId and data are
 * read by name rather than by position.
 */
package dashboard.usecase

import app.business.api.BusinessApi
import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider
import app.usecase.CoroutineUseCase
import com.renreren.model.BusinessTransactionsResponse
import com.renreren.model.CommonPayload
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result

/**
 * BusinessTransactionsUseCase
 * - Uses typed CommonPayload for extra "type" param
 */
class BusinessTransactionsUseCase(
    private val repository: BusinessApi,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<CommonPayload<String>, BusinessTransactionsResponse>(dispatcherProvider) {

    override suspend fun execute(input: CommonPayload<String>): BusinessTransactionsResponse {
        // mid fills ma_user_id, userId fills userid and data fills type, so mid 5, userId 9 and
        // data "weekly" give (ma_user_id:5,userid:9,type:weekly).
        val payload = Payload(
            query = "(ma_user_id:${input.mid},userid:${input.userId},type:${input.data})",
            response = "{status,message,respcode,channels{transactionType,colorCode,transactionTypeLabel,amount,amountValue,previousAmount,percentageForAmount,percentageForAmountValue,growthRateFlagForAmount,noOfTransactions,previousNoOfTransactions,percentageForNoOfTransactions,percentageForNoOfTransactionsValue,growthRateFlagForNoOfTransactions},totalTransactionAmount,percentageForTotalAmount,percentageForTotalAmountValue,growthForTotalAmount,todaysDate,totalNoOfTransaction,percentageForTotalNoOfTransactions,percentageForTotalNoOfTransactionsValue,growthForTotalNoOfTransactions,todaysDate}",
            function = "transactions",
            false
        )

        // Result.Loading is treated like a failure and becomes an AppException, so execute only
        // ends normally on Success.
        return when (val result = repository.fetchTransactions(payload)) {
            is Result.Success -> result.data
            is Result.Error -> throw result.exception
            is Result.Loading -> throw AppException("Something went wrong")
        }
    }
}
